/*
 * Logs "ad_closed" as soon as an ad closes. It then logs "app_background_after_ad" if the app
 * pauses within 3 seconds of that close, and "app_return_after_ad" if the app resumes within 30
 * seconds of that pause. onAdClosed records the ad's placement, provider and type and sets
 * backgroundPending. The observer registered in the static initializer consumes that flag on pause
 * and sets returnPending, which it consumes on resume. All of this state lives in static fields
 * shared by onAdClosed and the observer.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial.logging;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zenrolio.foundation.android.BaseApplication;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdClosedLogTask;
import unnamed.AdType;
import unnamed.Analytics;
import unnamed.Event2;
import unnamed.DefaultAnalytics;
import unnamed.Property;

public final class AdLifecycleLogger {
    // Timestamps from SystemClock.elapsedRealtime()
    public static long adClosedAt = 0;
    public static long backgroundedAt = 0;
    public static boolean backgroundPending = false;
    public static boolean returnPending = false;

    /**
     * Main-looper handler for resetRunnable. The task is posted 5 seconds after each close and
     * removed by the next close or by a pause that finds backgroundPending set.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Details of the most recently closed ad, reused by the later two events. Until the first
     * close they keep these initial values.
     */
    public static String placement = "";
    public static String provider = "";
    public static AdType adType = AdType.INTERSTITIAL;
    public static final AdClosedLogTask resetRunnable = new AdClosedLogTask();

    public static final void onAdClosed(String placement, String provider, AdType adType) {
        // Cancels any scheduled task and clears both flags, so a new close drops any sequence
        // still pending from an earlier ad.
        mainHandler.removeCallbacks(resetRunnable);
        backgroundPending = false;
        returnPending = false;

        AdLifecycleLogger.placement = placement;
        AdLifecycleLogger.provider = provider;
        AdLifecycleLogger.adType = adType;
        // Uses elapsedRealtime, which counts time spent in sleep and is not moved by wall-clock
        // changes, so later differences are true elapsed time.
        adClosedAt = SystemClock.elapsedRealtime();
        backgroundPending = true;

        Event2 event = new Event2("ad_closed", new Property<>("placement", placement),
                new Property<>("provider", provider),
                new Property<>("type", adType.getTypeName()));
        // Uses Analytics.instance if it is set, otherwise defaultInstance. If neither exists, it
        // creates a DefaultAnalytics and stores it as defaultInstance. Both observer callbacks
        // repeat the same lookup.
        Analytics analytics = Analytics.instance;
        if (analytics == null) {
            analytics = Analytics.defaultInstance;
            if (analytics == null) {
                DefaultAnalytics defaultAnalytics = new DefaultAnalytics();
                analytics = defaultAnalytics;
                Analytics.defaultInstance = defaultAnalytics;
            }
        }
        analytics.logEvent(event);

        mainHandler.postDelayed(resetRunnable, 5_000);
    }

    static {
        // Runs when the class is initialized, so the observer is added exactly once per process.
        BaseApplication.getInstance().lifecycle.lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
            }

            @Override
            public void onStart(LifecycleOwner owner) {
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                if (returnPending) {
                    // Cleared before the time check, so only the first resume after an armed pause
                    // is considered, whether or not it falls inside the window.
                    returnPending = false;

                    long sinceBackgrounded = SystemClock.elapsedRealtime() - backgroundedAt;
                    // Example: backgrounded at 10,000 ms and resumed at 38,000 ms gives 28,000,
                    // which is logged. A resume at 41,000 ms gives 31,000 and logs nothing.
                    if (sinceBackgrounded <= 30_000) {
                        Event2 event = new Event2("app_return_after_ad", new Property<>("placement", placement),
                new Property<>("provider", provider),
                new Property<>("type", adType.getTypeName()));
                        Analytics analytics = Analytics.instance;
                        if (analytics == null) {
                            analytics = Analytics.defaultInstance;
                            if (analytics == null) {
                                DefaultAnalytics defaultAnalytics = new DefaultAnalytics();
                                analytics = defaultAnalytics;
                                Analytics.defaultInstance = defaultAnalytics;
                            }
                        }
                        analytics.logEvent(event);
                    }
                }
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                if (backgroundPending) {
                    // A pause consumes the pending check either way and cancels the scheduled
                    // task.
                    mainHandler.removeCallbacks(resetRunnable);
                    backgroundPending = false;

                    long sinceAdClosed = SystemClock.elapsedRealtime() - adClosedAt;
                    // Example: closed at 100,000 ms and paused at 102,500 ms gives 2,500, which is
                    // logged and arms the return check. A pause at 104,000 ms logs nothing and
                    // arms nothing.
                    if (sinceAdClosed <= 3_000) {
                        Event2 event = new Event2("app_background_after_ad", new Property<>("placement", placement),
                new Property<>("provider", provider),
                new Property<>("type", adType.getTypeName()));
                        Analytics analytics = Analytics.instance;
                        if (analytics == null) {
                            analytics = Analytics.defaultInstance;
                            if (analytics == null) {
                                DefaultAnalytics defaultAnalytics = new DefaultAnalytics();
                                analytics = defaultAnalytics;
                                Analytics.defaultInstance = defaultAnalytics;
                            }
                        }
                        analytics.logEvent(event);

                        // The 30-second return window starts from this reading, taken after the
                        // background event is logged.
                        backgroundedAt = SystemClock.elapsedRealtime();
                        returnPending = true;
                    }
                }
            }

            @Override
            public void onStop(LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
            }
        });
    }
}
