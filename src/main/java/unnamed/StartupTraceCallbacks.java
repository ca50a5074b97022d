/*
 * Runs a trace once, at the first activity resume after registration, then stops listening to
 * lifecycle events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Runs the trace once, when the first activity of the process is resumed.
 */
public final class StartupTraceCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final Runnable trace;

    public StartupTraceCallbacks(Application application, Runnable trace) {
        this.application = application;
        this.trace = trace;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Unregistering before posting keeps later resumes, of this activity or any other, from
        // running the trace again.
        application.unregisterActivityLifecycleCallbacks(this);
        // Posting to the decor view runs the trace on the main thread later, when the view's queue
        // reaches it, not inside this callback.
        activity.getWindow().getDecorView().post(trace);
    }

    /**
     * This callback and those below are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
