package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityCallbacks;
import unnamed.AdPreferenceStore;
import unnamed.AdsAdapter;
import unnamed.DebugLog;
import unnamed.FinishingActivities;
import unnamed.HandlerHolder;
import unnamed.InterstitialAdSpec;
import unnamed.InterstitialAdapter;
import unnamed.InterstitialReadyListener;
import unnamed.Logger;
import unnamed.LoggerFactory;

public class BaseInterstitialAds {
    public static final Logger log = LoggerFactory.getLogger("BaseInterstitialAds");

    static {
        // Registered once, when the class loads, not once per instance.
        DebugMenu.Section section = DebugMenu.adsSection;
        DebugMenu.addSwitch(section, "Disable frequency cap for Interstitial", null,
                "DEBUG_MENU_DISABLE_FREQ_CAP_INTER", null, 20);
    }

    public final HashMap dispatchers;
    public final HashMap lastShownAt = new HashMap();
    public final AdPreferenceStore queue = new AdPreferenceStore();

    public boolean activityClosed = false;
    public boolean paused;
    public final Handler mainHandler = new Handler();
    public final ActivityCallbacks activityListener;

    public BaseInterstitialAds(InterstitialAdSpec... specs) {
        // Finishes any activity whose class name starts with one of the listed prefixes and is not
        // already finishing. Only the first matching prefix is acted on.
        activityListener = new ActivityCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                String activityName = activity.getClass().getName();
                for (String str : (HashSet<String>) FinishingActivities.names) {
                    if (activityName.startsWith(str) && !activity.isFinishing()) {
                        Logger.info(log, "Manually closing activity " + activityName);
                        activityClosed = true;
                        activity.finish();
                        return;
                    }
                }
            }
        };

        if (specs.length == 0) {
            DebugLog.error("No interstitial configurations were provided!");
            // Throwing null raises a NullPointerException. At least one spec is required.
            throw null;
        }
        this.dispatchers = new HashMap();
        // One holder is shared by all adapters.
        HandlerHolder holder = new HandlerHolder();
        for (InterstitialAdSpec interstitialSpec : specs) {
            AdsAdapter interstitialDispatcher = new InterstitialAdapter(interstitialSpec, holder, log);
            interstitialDispatcher.adReadyListener = new InterstitialReadyListener(this, interstitialSpec);
            // Keyed by ad unit id. A duplicate id replaces the earlier adapter.
            dispatchers.put(interstitialSpec.getAdUnitId(), interstitialDispatcher);
        }
        // The app-wide lifecycle keeps a reference to this instance from here on.
        BaseApplication.getInstance().lifecycle.addListener(new BaseInterstitialAds$2(this));
    }

    /**
     * Seconds left before this spec may show again. Returns 0 if it was never shown or the clock
     * went back. The result goes negative once the cap has passed. Example: cap 60, shown 45.9 s
     * ago: 45 whole seconds (truncated), so 15 remain.
     */
    public final long getRemainingCapSeconds(InterstitialAdSpec interstitialSpec) {
        Long lastShownTime = (Long) lastShownAt.get(interstitialSpec.getAdUnitId());
        if (lastShownTime == null) {
            return 0L;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime only moves forward within one boot, so a stored value ahead of it cannot
        // be a valid timestamp.
        if (elapsedRealtime < lastShownTime) {
            log.warn("Detected system time reset or incorrect interstitial/poststitial display ad timestamp.");
            return 0L;
        }
        long timeSinceShown = (elapsedRealtime - lastShownTime) / 1000;
        return interstitialSpec.getFrequencyCapSeconds() - timeSinceShown;
    }

    public final void pauseAds() {
        for (Map.Entry entry : (Set<Map.Entry>) dispatchers.entrySet()) {
            InterstitialAdapter adapter = (InterstitialAdapter) entry.getValue();
            // Disabled adapters are skipped, and so are adapters with no dispatcher yet.
            if (!adapter.disabled && adapter.dispatcher != null) {
                adapter.dispatcher.pause();
            }
        }
    }

    public final InterstitialAdapter getDispatcher(InterstitialAdSpec interstitialSpec) {
        InterstitialAdapter adapter = (InterstitialAdapter) dispatchers.get(interstitialSpec.getAdUnitId());
        // Unknown ids are logged and return null. Callers must check for it.
        if (adapter == null) {
            DebugLog.error("Unknown Ad unit ID!");
            return null;
        }
        return adapter;
    }

    public final void resumeAds() {
        for (Map.Entry entry : (Set<Map.Entry>) dispatchers.entrySet()) {
            InterstitialAdapter adapter = (InterstitialAdapter) entry.getValue();
            if (!adapter.disabled && adapter.dispatcher != null) {
                adapter.dispatcher.resume();
            }
        }
    }
}
