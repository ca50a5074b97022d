/*
 * Lets a subclass run work in the background as an AsyncTask. Each AsyncTask lifecycle callback is
 * wrapped in a SafeRunnable before it calls the subclass method of the same name. The subclass
 * implements doInBackground and may override the other hooks. execute runs the work on a fixed
 * pool shared by all instances on API 11 and above, and otherwise through the platform's default
 * execute. Each instance owns one inner AsyncTask, so, as with AsyncTask, it can be executed only
 * once.
 */
package com.garvevo.mobilesdk.commons.threading;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A safe version of an Android AsyncTask. Wraps business logic in a {@link SafeRunnable}.
 * 
 */
public abstract class SafeAsyncTask {

	private static final int THREAD_POOL_SIZE = 10;

	private static final String THREAD_NAME_PATTERN = "SafeAsyncTaskThread ";

	/**
	 * Incremented in newThread, which gives thread names SafeAsyncTaskThread 0, 1, 2 and so on in
	 * creation order.
	 */
	private static int threadCounter = 0;

	/**
	 * Static, so every instance competes for the same ten threads, and tasks beyond ten wait in
	 * the pool's queue.
	 */
	private static Executor SAFE_THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(THREAD_POOL_SIZE,
			new ThreadFactory() {
				public Thread newThread(Runnable r) {
					return new Thread(r, THREAD_NAME_PATTERN + threadCounter++);
				}
			});

	private SafeTask delegate = new SafeTask();

	private class SafeTask extends AsyncTask<Object, Object, Void> {

		@Override
		protected Void doInBackground(final Object... params) {
			new SafeRunnable() {
				@Override
				public void safeRun() {
					SafeAsyncTask.this.doInBackground(params);
				}
			}.run();

			// Whatever the subclass's doInBackground returns is discarded, and null is always
			// passed to onPostExecute.
			return null;
		}

		@Override
		protected void onCancelled() {
			new SafeRunnable() {
				@Override
				public void safeRun() {
					SafeAsyncTask.this.onCancelled();
				}
			}.run();
		}

		@Override
		protected void onCancelled(final Void result) {
			new SafeRunnable() {
				@Override
				public void safeRun() {
					SafeAsyncTask.this.onCancelled(result);
				}
			}.run();
		}

		@Override
		protected void onPostExecute(final Void result) {
			new SafeRunnable() {
				@Override
				public void safeRun() {
					SafeAsyncTask.this.onPostExecute(result);
				}
			}.run();
		}

		@Override
		protected void onPreExecute() {
			new SafeRunnable() {
				@Override
				public void safeRun() {
					SafeAsyncTask.this.onPreExecute();
				}
			}.run();
		}

		@Override
		protected void onProgressUpdate(final Object... values) {
			new SafeRunnable() {
				@Override
				public void safeRun() {
					SafeAsyncTask.this.onProgressUpdate(values);
				}
			}.run();
		}

		/**
		 * Exposes AsyncTask's protected publishProgress so that the outer class can forward
		 * progress to it.
		 */
		public final void publishTheProgress(final Object... values) {
			publishProgress(values);
		}

	}

	protected abstract Void doInBackground(Object... params);

	protected void onCancelled() {
	}

	protected void onCancelled(Void result) {
	}

	protected void onPostExecute(Void result) {
	}

	protected void onPreExecute() {
	}

	protected void onProgressUpdate(Object... values) {
	}

	public final AsyncTask execute(Object... params) {
		// executeOnExecutor exists only from API 11, so older devices fall back to AsyncTask's own
		// executor.
		if (Build.VERSION.SDK_INT >= 11) {
			return delegate.executeOnExecutor(SAFE_THREAD_POOL_EXECUTOR, params);
		} else {
			return delegate.execute(params);
		}
	}

	/**
	 * Intended to be called from doInBackground. AsyncTask then delivers the values to
	 * onProgressUpdate on the main thread.
	 */
	public void publishProgress(Object... values) {
		delegate.publishTheProgress(values);
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		return delegate.cancel(mayInterruptIfRunning);
	}

	public boolean isCancelled() {
		return delegate.isCancelled();
	}

	public AsyncTask.Status getStatus() {
		return delegate.getStatus();
	}
}
