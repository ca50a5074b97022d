/*
 * Loads and shows AdMob app-open ads when the app process comes back to the foreground. startAds
 * stores the ad unit, registers a process lifecycle observer and activity callbacks, and starts a
 * first load. The activity callbacks keep the most recently started activity in currentActivity.
 * The process onStart shows the cached ad on that activity if it implements Condition and reports
 * isActive. All state is static and shared: the cached ad and its loadTime, plus the isLoadingAd
 * and isShowingAd flags. After each dismissal or failed show the cached ad is dropped and a new
 * load begins, and stopAds undoes the registration.
 */
package com.zenrolio.foundation.advertising.admob.appopen;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.core.os.BundleKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.initialization.ProviderRegistry;

import unnamed.Analytics;
import app.logging.EmptyParamsConfig;

import callbacks.ActivityLifecycleCallbacksAdapter;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import interstitial.Condition;

import analytics.DurationRanges;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

@SuppressLint({"StaticFieldLeak"})
public final class AppOpenAdManager {
    // 14,400,000 ms is four hours, the same span isAdAvailable accepts for a cached ad.
    private static final int LOADED_AD_LIFESPAN_MS = 14400000;
    // Activity an ad is shown on; set only while no ad is showing, and cleared when that activity
    // stops or by stopAds.
    private static Activity currentActivity;
    private static ShowCallback showCallback;
    // When true, the next foreground show is skipped once and the flag resets; loading is not
    // affected.
    private static boolean skipNextOpen;
    // Makes startAds run its registration only once until stopAds clears it.
    private static boolean started;

    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();
    // Empty until startAds supplies the real unit id.
    private static String adUnitId = "";

    private static final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(LifecycleOwner owner) {
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
        }

        @Override
        public void onPause(LifecycleOwner owner) {
        }

        @Override
        public void onResume(LifecycleOwner owner) {
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            // ProcessLifecycleOwner sends onStart when the app as a whole enters the foreground,
            // not for each activity; with no tracked activity, or one that is not an active
            // Condition, nothing is shown or loaded here.
            Activity activity = AppOpenAdManager.currentActivity;
            if (activity == null) {
                return;
            }
            if (activity instanceof Condition) {
                Condition condition = (Condition) activity;
                if (condition.isActive()) {
                    AppOpenAdManager.INSTANCE.showAdIfAvailable(activity);
                }
            }
        }

        @Override
        public void onStop(LifecycleOwner owner) {
        }
    };

    private static final ActivityLifecycleCallbacksAdapter activityLifecycleCallbacks = new ActivityLifecycleCallbacksAdapter() {
        @Override
        public void onActivityStarted(Activity activity) {
            boolean showingAd;
            // Activities started while an ad is on screen are not recorded, so currentActivity
            // keeps the app activity that was current before the show.
            showingAd = AppOpenAdManager.isShowingAd;
            if (showingAd) {
                return;
            }
            AppOpenAdManager.currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Comparing first matters because Android starts the next activity before stopping the
            // previous one; without it, stopping A would wipe the already recorded B.
            if (Objects.equals(AppOpenAdManager.currentActivity, activity)) {
                AppOpenAdManager.currentActivity = null;
            }
        }
    };
    static AppOpenAd loadedAppOpenAd = null;
    static boolean isLoadingAd = false;
    static boolean isShowingAd = false;
    // Wall-clock millis of the last successful load, used for expiry.
    static long loadTime = 0;

    public interface ShowCallback {
        void onAdsShow();
    }

    private AppOpenAdManager() {
    }

    public static final boolean getSkipNextOpen() {
        return skipNextOpen;
    }

    private final boolean isAdAvailable() {
        // Example: an ad loaded at loadTime 0 is usable while the clock reads up to 14,399,999 and
        // counts as expired from 14,400,000 on.
        return loadedAppOpenAd != null && System.currentTimeMillis() - loadTime < 14400000L;
    }

    final void loadAd() {
        // Keeps at most one request in flight and never replaces a cached ad that is still fresh.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        // Drops an expired ad so isAdAvailable stays false until the new one arrives.
        loadedAppOpenAd = null;
        String str = adUnitId;
        // A debug menu option swaps in a fixed test unit id in place of the configured one.
        if (DebugMenu.isEnabled() && (Boolean) DebugMenu.testAppOpenAdsDelegate.getValue(DebugMenu.INSTANCE, DebugMenu.delegatedProperties[9])) {
            str = "ca-app-pub-3940256099942544/3419835294";
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        // Request non-personalized ads unless personalization is allowed.
        if (!ProviderRegistry.personalizedAds && !ProviderRegistry.allowsPersonalizedAds(AdMobBannerAdUnitConfiguration.class)) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, BundleKt.bundleOf(new Pair<>("npa", "1")));
        }
        AdRequest adRequestBuild = builder.build();
        // The load is asynchronous; state changes happen later in these callbacks, while the
        // request event below is logged immediately.
        AppOpenAd.load(FoundationApplication.getInstance(), str, adRequestBuild, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override // com.google.android.gms.ads.AdLoadCallback
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No retry here; the next attempt comes from a later foreground or a dismissal.
                AppOpenAdManager.isLoadingAd = false;
                Analytics.logEvent(AppOpenEvents.fail, EmptyParamsConfig.INSTANCE);
            }

            @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
            public void onAdLoaded(AppOpenAd appOpenAd) {
                AppOpenAdManager.loadedAppOpenAd = appOpenAd;
                AppOpenAdManager.isLoadingAd = false;
                AppOpenAdManager.loadTime = System.currentTimeMillis();
                Analytics.logEvent(AppOpenEvents.load, EmptyParamsConfig.INSTANCE);
            }
        });
        Analytics.logEvent(AppOpenEvents.request, EmptyParamsConfig.INSTANCE);
    }

    public static final void setSkipNextOpen(boolean skipNextOpen) {
        AppOpenAdManager.skipNextOpen = skipNextOpen;
    }

    // Order matters: an ad already on screen blocks everything; without a fresh ad the call only
    // starts a load, so a pending skipNextOpen is kept until an ad is actually ready and is
    // consumed then.
    private final void showAdIfAvailable(Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd();
            return;
        }
        if (skipNextOpen) {
            skipNextOpen = false;
            return;
        }
        AppOpenAd appOpenAd = loadedAppOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                // Per-show state, since a new callback object is attached for each show.
                private boolean appOpenClicked = false;
                private long displayTime;

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdClicked() {
                    this.appOpenClicked = true;
                    Analytics.logEvent(AppOpenEvents.click, EmptyParamsConfig.INSTANCE);
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdDismissedFullScreenContent() {
                    // The ad object is single-use, so it is cleared before loadAd, which then
                    // passes its availability check and fetches a replacement unless a load is
                    // already running.
                    AppOpenAdManager.loadedAppOpenAd = null;
                    AppOpenAdManager.isShowingAd = false;
                    AppOpenAdManager.INSTANCE.loadAd();
                    // Clicked shows are not reported as continuing to the app; the time range is
                    // the elapsed span since the ad appeared, formatted by DurationRanges.
                    if (!this.appOpenClicked) {
                        Analytics.logEvent(AppOpenEvents.continueToApp, builder -> {
                            String timeRange = DurationRanges.formatTime(System.currentTimeMillis() - displayTime);
                            builder.addParam(builder.createParam("timeRange", timeRange));
                            return Unit.INSTANCE;
                        });
                    }
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppOpenAdManager.loadedAppOpenAd = null;
                    AppOpenAdManager.isShowingAd = false;
                    AppOpenAdManager.INSTANCE.loadAd();
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdShowedFullScreenContent() {
                    this.displayTime = System.currentTimeMillis();
                }
            });
            // Set before show so the ad's own activity start is ignored by the activity callbacks;
            // the show callback and display event run right after show returns, not when the
            // content appears.
            isShowingAd = true;
            appOpenAd.show(activity);
            ShowCallback showCallback2 = showCallback;
            if (showCallback2 != null) {
                showCallback2.onAdsShow();
            }
            Analytics.logEvent(AppOpenEvents.display, EmptyParamsConfig.INSTANCE);
        }
    }

    public static final void startAds(String adUnitId) {
        // A second call is ignored, even with a different unit id, until stopAds runs.
        if (started) {
            return;
        }
        started = true;
        AppOpenAdManager.adUnitId = adUnitId;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        FoundationApplication.getInstance().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        INSTANCE.loadAd();
    }

    public static final void stopAds() {
        // isLoadingAd and isShowingAd are left as they are, and a load already in flight can still
        // fill loadedAppOpenAd afterwards.
        started = false;
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        FoundationApplication.getInstance().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        loadedAppOpenAd = null;
        currentActivity = null;
    }

    // Instance accessor over the static field, so the value is shared no matter how it is reached.
    public final ShowCallback getShowCallback() {
        return showCallback;
    }

    public final void setShowCallback(ShowCallback showCallback) {
        AppOpenAdManager.showCallback = showCallback;
    }
}
