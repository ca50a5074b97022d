package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action chosen by kind, and target must have the type that kind expects. Kind 0 needs a
 * Context.
 */
public final class ThunkInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Drawable drawable = null;
        switch (this.kind) {
            default:
                Context ctx = (Context) this.target;
                Resources.Theme theme = ctx.getTheme();
                // force is true so the AppCompat Light attributes override the theme's own values
                // when the drawable is resolved.
                theme.applyStyle(androidx.appcompat.R.style.Theme_AppCompat_Light, true);
                int i = com.zenrolio.foundation.android.userinteraction.R.drawable.action_bar_item_background;
                Drawable drawable2 = ctx.getResources().getDrawable(i, theme);
                if (drawable2 != null) {
                    drawable = drawable2;
                } else {
                    // A missing drawable is an error instead of being handed back as a value.
                    throw new IllegalStateException("Required value was null.");
                }
                return drawable;
        }
    }
}
