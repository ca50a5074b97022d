package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonHorizontal;

/**
 * Runs one of three actions chosen by kind, and target must have the type that kind expects. Kind
 * 0 needs a Context, kind 1 a PlanButtonHorizontal, and any other kind a CancellableTask.
 */
public final class ThunkInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Drawable drawable = null;
        switch (this.kind) {
            case 0:
                Context ctx = (Context) this.target;
                Resources.Theme theme = ctx.getTheme();
                // force is true so the AppCompat Light attributes override the theme's own values
                // when the drawable is resolved.
                theme.applyStyle(androidx.appcompat.R.style.Theme_AppCompat_Light, true);
                int i = com.zenrolio.foundation.android.userinteraction.R.drawable.action_bar_item_background;
                ThreadLocal<TypedValue> threadLocal = ResourceHelper.typedValue;
                Drawable drawable2 = ctx.getResources().getDrawable(i, theme);
                if (drawable2 != null) {
                    drawable = drawable2;
                } else {
                    // A missing drawable is passed to Checks.fail instead of being handed back as
                    // a value.
                    Checks.fail("Required value was null.");
                }
                return drawable;
            case 1:
                return PlanButtonHorizontal.f((PlanButtonHorizontal) this.target);
            default:
                CancellableTask task = (CancellableTask) this.target;
                com.zenrolio.foundation.android.userinteraction.subscription.b.a companion = com.zenrolio.foundation.android.userinteraction.subscription.b.e;
                // A null task is skipped, and Unit is still returned.
                if (task != null) {
                    task.cancel(null);
                }
                return Unit.INSTANCE;
        }
    }
}
