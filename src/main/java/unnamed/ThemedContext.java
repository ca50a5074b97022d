package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * The given context seen through the given theme, so theme attributes resolve against it.
 */
public final class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context context, int themeResId) {
        super(context, themeResId);
    }
}
