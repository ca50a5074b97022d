/*
 * A SeekBar that leaves tick-mark drawing to a helper. The constructor checks the theme and loads
 * attributes. The drawable-state, jump and draw hooks keep the tick mark in step with the view's
 * state and paint it after the normal bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.R;

public class TintedSeekBar
extends SeekBar {
    public final SeekBarDrawableHelper helper;

    public TintedSeekBar(Context context) {
        this(context, null);
    }

    public TintedSeekBar(Context context, AttributeSet attributeSet) {
        // Falls back to AppCompat's seekBarStyle attribute, so a theme can style every instance.
        this(context, attributeSet, R.attr.seekBarStyle);
    }

    public TintedSeekBar(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        // The theme check runs before the helper is created and loads its attributes.
        ThemeUtils.checkTheme(this.getContext(), (View)this);
        this.helper = new SeekBarDrawableHelper(this);
        this.helper.loadFromAttributes(attributeSet, n);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarDrawableHelper seekBarDrawableHelper = this.helper;
        View view = seekBarDrawableHelper.view;
        Drawable drawable = seekBarDrawableHelper.tickMark;
        // setState returns true only when the drawable's appearance changed, so only then is a
        // redraw requested.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.tickMark;
        if (drawable == null) {
            return;
        }
        // Skips any running state-change animation on the tick mark.
        drawable.jumpToCurrentState();
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after super.onDraw, so they appear on top of the bar.
        this.helper.drawTickMarks(canvas);
    }
}
