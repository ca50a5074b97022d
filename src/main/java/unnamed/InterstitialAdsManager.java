/*
 * Keeps one InterstitialAdUnit per spec, keyed by ad unit id and found again through getAdUnit.
 * lastShownAt holds show times that getFrequencyCapWait turns into the seconds left before a
 * spec's cap allows another show. An app-wide lifecycle observer pauses and resumes the units'
 * dispatchers along with the app. activityListener finishes a paused activity whose class name
 * starts with a listed prefix and records that in activityClosed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's interstitial units, one per ad spec, shared by every InterstitialMediator. It keeps the
 * last show time per unit for the frequency cap, pauses the units while the app is in the
 * background, and finishes a listed ad activity that is left open when the user leaves it.
 */
public class InterstitialAdsManager {
    public static final Logger log = LogFactory.getLogger("BaseInterstitialAds");

    public static InterstitialAdsManager instance;
    public static Map<String, InterstitialAdSpec> adSpecs;

    /** Class-name prefixes of ad activities that are finished when paused. */
    public static final HashSet<String> finishingActivities = new HashSet<>();

    static {
        // Runs once, when the class is first loaded, before any manager is built.
        DebugMenu.addSwitchItem(DebugMenu.adsCategory, "Disable frequency cap for Interstitial",
                "DEBUG_MENU_DISABLE_FREQ_CAP_INTER");
    }

    public final HashMap dispatchers;
    /**
     * Read by getFrequencyCapWait as ad unit id to the elapsedRealtime milliseconds of that unit's
     * last show; a missing id means no wait.
     */
    public final HashMap lastShownAt = new HashMap();
    public final PreferenceStore3 queue = new PreferenceStore3();

    public boolean activityClosed = false;
    public boolean paused;
    public final Handler mainHandler = new Handler();
    public final Application.ActivityLifecycleCallbacks activityListener;

    public InterstitialAdsManager(InterstitialAdSpec... specs) {
        activityListener = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                String activityName = activity.getClass().getName();
                // Prefixes are matched with startsWith, so one entry covers every class name that
                // begins with it.
                for (String str : finishingActivities) {
                    // The isFinishing check keeps an activity that is already closing from being
                    // finished a second time.
                    if (activityName.startsWith(str) && !activity.isFinishing()) {
                        log.info("Manually closing activity " + activityName);
                        activityClosed = true;
                        activity.finish();
                        // Returns after the first matching prefix, so each pause finishes the
                        // activity at most once.
                        return;
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };

        // An empty spec list logs an error, then fails construction with a NullPointerException,
        // so a built manager has at least one unit.
        if (specs.length == 0) {
            log.error("No interstitial configurations were provided!");
            throw null;
        }
        this.dispatchers = new HashMap();
        for (InterstitialAdSpec interstitialSpec : specs) {
            // Keyed by ad unit id. A duplicate id replaces the earlier unit.
            dispatchers.put(interstitialSpec.getAdUnitId(), new InterstitialAdUnit(interstitialSpec));
        }
        // The app-wide lifecycle keeps a reference to this instance from here on: the units pause
        // while the app is in the background.
        final InterstitialAdsManager ads = this;
        BaseApplication.getInstance().lifecycle.lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                // While paused is true, the app going to the background or coming back leaves the
                // units alone.
                if (!ads.paused) {
                    ads.resumeAds();
                }
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                if (!ads.paused) {
                    ads.pauseAds();
                }
            }
        });
    }

    /**
     * Gives the seconds still to wait. Example: a 60 s cap and a show 25,400 ms ago give 60 - 25 =
     * 35; a show 90 s ago gives -30, so any value of zero or below means the cap allows a show.
     */
    public final long getFrequencyCapWait(InterstitialAdSpec interstitialSpec) {
        Long lastShownTime = (Long) lastShownAt.get(interstitialSpec.getAdUnitId());
        if (lastShownTime == null) {
            return 0L;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A stored time later than now gives no wait, instead of a wait longer than the cap.
        if (elapsedRealtime < lastShownTime) {
            log.warn("Detected system time reset or incorrect interstitial/poststitial display ad timestamp.");
            return 0L;
        }
        // Integer division drops the part of a second, so the wait is rounded up by under one
        // second.
        long timeSinceShown = (elapsedRealtime - lastShownTime) / 1000;
        return interstitialSpec.getFrequencyCapSeconds() - timeSinceShown;
    }

    public final void pauseAds() {
        for (Map.Entry entry : (Set<Map.Entry>) dispatchers.entrySet()) {
            InterstitialAdUnit unit = (InterstitialAdUnit) entry.getValue();
            // Units with no dispatcher yet are skipped.
            if (unit.adsDispatcher != null) {
                unit.adsDispatcher.pause();
            }
        }
    }

    /**
     * Returns null for an ad unit id the constructor was not given, so callers must check for it.
     */
    public final InterstitialAdUnit getAdUnit(InterstitialAdSpec interstitialSpec) {
        InterstitialAdUnit unit = (InterstitialAdUnit) dispatchers.get(interstitialSpec.getAdUnitId());
        if (unit == null) {
            log.error("Unknown Ad unit ID!");
            return null;
        }
        return unit;
    }

    public final void resumeAds() {
        for (Map.Entry entry : (Set<Map.Entry>) dispatchers.entrySet()) {
            InterstitialAdUnit unit = (InterstitialAdUnit) entry.getValue();
            // As in pauseAds, units whose dispatcher has not been created yet are skipped.
            if (unit.adsDispatcher != null) {
                unit.adsDispatcher.resume();
            }
        }
    }
}
