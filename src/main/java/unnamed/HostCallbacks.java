/*
 * Base class that holds the activity, context and handler a host works with, plus its own state
 * registry; subclasses supply the fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import java.io.PrintWriter;

public abstract class HostCallbacks<E> extends ViewProvider {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final CalculatorFragmentManager stateRegistry = new CalculatorFragmentManager();

    public HostCallbacks(Context context, Handler handler, int windowAnimations) {
        // The activity is set only when the context is an Activity; otherwise it is null.
        this((Activity) (!(context instanceof Activity) ? null : (Activity) context), context, handler);
    }

    public abstract androidx.fragment.app.g getFragmentManager();

    public HostCallbacks(Activity activity, Context context, Handler handler2) {
        this.activity = activity;
        // Context and handler are required; the activity may be null.
        NullChecks.requireNonNull(context, "context == null");
        this.context = context;
        NullChecks.requireNonNull(handler2, "handler == null");
        this.handler = handler2;
    }

    public LayoutInflater createLayoutInflater() {
        return LayoutInflater.from(this.context);
    }

    /**
     * Defaults: no view for any id, always ready, no features supported, and reset and dump do
     * nothing.
     */
    @Override
    public View getView(int id) {
        return null;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public boolean supportsFeature(String name) {
        return false;
    }

    public void onReset() {}

    public void dump(PrintWriter writer, String[] args) {}
}
