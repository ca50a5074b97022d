/*
 * Holds a check mark tint list and tint mode, each with a flag recording whether it was set, and
 * reapplies them to the view's current check mark drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Applies the configured tint list and tint mode to the check mark drawable of a {@link CheckMarkView}.
 */
public final class CheckMarkTintHelper {
    public final CheckMarkView view;
    public boolean applied;

    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public CheckMarkTintHelper(CheckMarkView view) {
        this.view = view;
    }

    public final void applyCheckMarkTint() {
        final Drawable drawable = view.getCheckMarkDrawable();
        // Does nothing when there is no drawable or neither tint was set, so an untinted drawable
        // is never mutated.
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // Mutating first keeps the tint from spreading to other drawables that share the same
            // constant state.
            final Drawable mutate = drawable.mutate();
            if (this.hasTintList) {
                mutate.setTintList(this.checkMarkTintList);
            }

            if (this.hasTintMode) {
                mutate.setTintMode(this.checkMarkTintMode);
            }

            // A stateful drawable gets the view's current drawable state, so the tint list
            // resolves to the right color at once.
            if (mutate.isStateful()) {
                mutate.setState(this.view.getDrawableState());
            }

            this.view.setCheckMarkDrawable(mutate);
        }
    }
}
