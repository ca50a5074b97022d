package unnamed;

import android.content.Context;

/**
 * The application's base context, as the app container gives it.
 */
public final class ContextValue implements ContextProvider {
    public final Context context;

    public ContextValue(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
