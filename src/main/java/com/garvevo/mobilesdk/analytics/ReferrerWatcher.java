package com.garvevo.mobilesdk.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Retrieves the referrer id for the installation. The referrer id only exists
 * if the app will come from google play.
 *
 */
public class ReferrerWatcher {
	private static final String REFERRER_ID_KEY = "referrerID";
	/**
	 * Created lazily; getInstance is synchronized so concurrent first calls get the same object.
	 */
	private static ReferrerWatcher INSTANCE;
	private static long DEFAULT_REFERRER_TIMEOUT = 10 * 1000;
	/**
	 * Only one waiting callback is held. A second provideReferrer call while one is pending
	 * replaces it, and the earlier callback is never called.
	 */
	private ReferrerWatcherCallback uniqueCallback;
	private TimerTask timerTask;
	private Timer timer;

	private ReferrerWatcher() {
	}

	public static final synchronized ReferrerWatcher getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ReferrerWatcher();
		}
		return INSTANCE;
	}

	/**
	 * Saves the referrer in persistence and notifies the waiting callback.
	 *
	 * @param context   the context
	 * @param referrer the decoded referrer
	 */
	public void setReferrer(Context context, String referrer) {
		SharedPreferences persistence = context.getSharedPreferences("com.garvevo.mobilesdk.analytics", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = persistence.edit();
		editor.putString(REFERRER_ID_KEY, referrer);
		// commit writes synchronously, so the value is stored before the callback runs.
		editor.commit();
		notifyListeners(referrer);
	}

	/**
	 * Calls the waiting callback at most once and then clears it. The timeout task is cancelled so
	 * that a referrer arriving first does not trigger a second call. With no callback waiting this
	 * does nothing.
	 */
	private synchronized void notifyListeners(String referrer) {
		if (uniqueCallback != null) {
			if (timerTask != null) {
				timerTask.cancel();
			}
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			uniqueCallback.onResponse(referrer);
			uniqueCallback = null;
		}
	}

	/**
	 * Returns the referrer id from persistence if it is already there. Otherwise the callback is
	 * invoked when the referrer is set or, at the latest, after a timeout with the persisted value.
	 *
	 * @param context  the context
	 * @param callback the callback invoked with the referrer, or null if no referrer was found
	 */
	public void provideReferrer(final Context context, ReferrerWatcherCallback callback) {
		String referrer = getReferrerFromPersistence(context);
		if (referrer != null) {
			callback.onResponse(referrer);
		} else {
			synchronized (this) {
				uniqueCallback = callback;
				if (timer != null) {
					timer.cancel();
				}
				timer = new Timer();
				timerTask = new TimerTask() {

					@Override
					public void run() {
						// After 10 s, the callback gets whatever is stored, which may be null.
						String referrer = getReferrerFromPersistence(context);
						notifyListeners(referrer);
					}
				};
				timer.schedule(timerTask, DEFAULT_REFERRER_TIMEOUT);
			}
		}
	}

	private String getReferrerFromPersistence(Context context) {
		SharedPreferences persistence = context.getSharedPreferences("com.garvevo.mobilesdk.analytics", Context.MODE_PRIVATE);
		return persistence.getString(REFERRER_ID_KEY, null);
	}

	public interface ReferrerWatcherCallback {
		public void onResponse(String info);
	}
}
