package unnamed;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

/**
 * The dark counterpart of ThunkInvoker kind 0: the action bar item background resolved against the
 * dark AppCompat theme.
 */
public final class ContextThunk implements Function0 {
    public final Context context;
    public final int kind;

    public ContextThunk(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Resources.Theme theme = context.getResources().newTheme();
        theme.setTo(context.getTheme());
        theme.applyStyle(androidx.appcompat.R.style.Theme_AppCompat, true);
        return context.getResources().getDrawable(com.zenrolio.foundation.android.userinteraction.R.drawable.action_bar_item_background, theme);
    }
}
