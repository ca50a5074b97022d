/*
 * Runnable that removes the given activity lifecycle callbacks from the application when it runs.
 */
package unnamed;

import android.app.Application;

public final class UnregisterLifecycleTask implements Runnable{
	public final Application application;
	public final ActivityTracker.LifecycleCallbacks callback;

	public UnregisterLifecycleTask(Application application, ActivityTracker.LifecycleCallbacks callback) {
		this.application = application;
		this.callback = callback;
	}

	@Override
	public final void run(){
		application.unregisterActivityLifecycleCallbacks(callback);
	}
}
