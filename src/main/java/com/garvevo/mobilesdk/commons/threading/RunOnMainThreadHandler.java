package com.garvevo.mobilesdk.commons.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * An Android handler designed to execute code on the main thread.
 * 
 * 
 */
public class RunOnMainThreadHandler extends Handler {

	/**
	 * Constructs a {@code RunOnMainThreadHandler}.
	 * 
	 * @param looper
	 *            the looper posted runnables are executed on.
	 */
	public RunOnMainThreadHandler(Looper looper) {
		super(looper);
	}

	/**
	 * Runs a {@link Runnable} with in the context of the MainThread.
	 * 
	 * @param delegate
	 *            the {@link Runnable} to run.
	 * @return whether the runnable was posted because the caller was not on the main thread.
	 */
	public boolean runOnMainThread(final Runnable delegate) {
		boolean calledOnSeperateThread = false;
		// On the main thread the delegate runs before this method returns. Otherwise it is posted
		// to the looper given to the constructor.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			delegate.run();
		} else {
			calledOnSeperateThread = true;
			// Only the posted path is wrapped in SafeRunnable; the direct call is not.
			post(new SafeRunnable() {
				@Override
				public void safeRun() {
					delegate.run();
				}
			});
		}
		return calledOnSeperateThread;
	}

}
