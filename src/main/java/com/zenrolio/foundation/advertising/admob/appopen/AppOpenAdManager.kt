/*
 * Loads and shows one full-screen app-open ad at a time when the app process returns to the
 * foreground. While no fresh loaded ad exists, it tries an optional static ad instead. startAds
 * must run first: it stores the configuration, registers a process lifecycle observer and activity
 * callbacks, and starts the first load. The activity callbacks track the started activity, and the
 * process onStart passes it, if it is an AppOpenAdsHost, to showAdIfAvailable, which checks the
 * skip flag, the ads policy, ad freshness and the frequency cap. The show callbacks discard the
 * used ad, load the next one and record the show time that the cap reads.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.Preference
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.debug.DebugMenu
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.AdsManager
import unnamed.Analytics
import analytics.EventParameters
import device.DeviceBlacklist
import events.AppEvents
import lifecycle.ActivityLifecycleCallbacksAdapter
import unnamed.LogLevel
import unnamed.LogFactory
import preferences.ApplicationSettings
import time.TimeProvider
import ui.AppOpenAdsHost
import util.TimeFormatter

/**
 * The object holds an Activity in currentActivity; onActivityStopped and stopAds set it back to
 * null.
 */
@SuppressLint("StaticFieldLeak")
object AppOpenAdManager {

    private val log = LogFactory.getLogger("AppOpenAdManager", LogLevel.Info)

    /**
     * Persists the running count of shown app-open ads; it is incremented in
     * onAdShowedFullScreenContent.
     */
    val settings: AppOpenAdManagerSettings = AppOpenAdManagerSettings()

    /**
     * A loaded ad older than 14,400,000 ms no longer counts as available, so the next loadAd call
     * replaces it.
     */
    private const val LOADED_AD_LIFESPAN_MS = 4 * 60 * 60 * 1000 // 4 hours
    /**
     * Preference key of the debug switch; when the debug menu is enabled and this switch is on,
     * the frequency cap check returns false.
     */
    private const val DEBUG_MENU_DISABLE_FREQ_CAP = "DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN"

    /**
     * The ad from the last successful load; null until one loads, and again after it is dismissed,
     * fails to show, or stopAds runs.
     */
    private var loadedAppOpenAd: AppOpenAd? = null

    /**
     * Fallback tried when no fresh loaded ad exists; null unless passed to startAds.
     */
    private var appOpenStaticAd: AppOpenStaticAd? = null

    /**
     * When set, the next showAdIfAvailable call only clears it and returns, so exactly one
     * foreground return is skipped; the GoToAppStore event sets it.
     */
    @JvmStatic
    var skipNextOpen: Boolean = false

    /**
     * Makes loadAd return early while a request is in flight; both load callbacks and a throwing
     * load call clear it.
     */
    private var isLoadingAd = false
    /**
     * Set just before an ad is shown and cleared on dismiss or show failure; while it is true, no
     * new show starts and onActivityStarted leaves currentActivity unchanged.
     */
    private var isShowingAd = false
    /**
     * Makes repeated startAds calls return early until stopAds resets it.
     */
    private var started = false

    /**
     * The activity most recently started while no ad was showing; it is cleared when that same
     * activity stops, and the process onStart reads it.
     */
    private var currentActivity: Activity? = null

    // Frequency cap
    private var loadTime = 0L
    /**
     * TimeProvider time of the last shown ad in milliseconds, or 0 when none has been shown, in
     * which case the cap check is skipped.
     */
    private var adUnitShowTimestamps: Long = 0L

    /**
     * Set by startAds; requireConfiguration throws while it is null.
     */
    private var configuration: AppOpenAdConfiguration? = null

    /**
     * Notified after each call that shows the loaded ad or the static ad.
     */
    var showCallback: ShowCallback? = null

    /**
     * Registered as a GoToAppStore listener in init, so the next foreground return after that
     * event shows no ad.
     */
    private fun requestSkipNextOpen() {
        this.skipNextOpen = true
    }

    /**
     * Debug button handler: it calls showAdIfAvailable directly only when test ads are on;
     * otherwise it posts a toast on the main looper.
     */
    private fun onDebugMenuItemClick(context: FragmentActivity, preference: Preference) {
        if (testAppOpenEnabled()) {
            showAdIfAvailable(context)
        } else {
            val androidContext = BaseApplication.getInstance()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    androidContext,
                    "Please enable test AppOpen Ads first",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun addDebugMenu() {
        val category = DebugMenu.appCategory
        DebugMenu.addButton(category, "Show AppOpen", ::onDebugMenuItemClick)
        DebugMenu.addSwitch(category, "Disable frequency cap for AppOpen", DEBUG_MENU_DISABLE_FREQ_CAP)
    }

    /**
     * Runs on first access of the object: it adds the GoToAppStore listener, creating the listener
     * list if absent, and adds the debug menu entries.
     */
    init {
        val listeners = AppEvents.listeners.getOrPut(AppEvents.Event.GoToAppStore) { ArrayList() }
        listeners.add(::requestSkipNextOpen)
        addDebugMenu()
    }

    /**
     * True only when an ad is held and was loaded less than LOADED_AD_LIFESPAN_MS ago; for
     * example, an ad loaded 18,000,000 ms earlier gives false even though the field is not null.
     */
    private val isAdAvailable: Boolean
        get() {
            val wasLoadTimeLessThanNHoursAgo =
                System.currentTimeMillis() - loadTime < LOADED_AD_LIFESPAN_MS
            return loadedAppOpenAd != null && wasLoadTimeLessThanNHoursAgo
        }

    /**
     * Load an ad.
     */
    private fun loadAd() {
        // Returns at once while a load is in flight or a fresh ad is held, so the calls from show,
        // dismiss and startAds do not stack requests.
        if (isLoadingAd || isAdAvailable) return
        if (!shouldShowAds()) {
            return
        }

        if (DeviceBlacklist.isBlacklisted()) {
            log.info("Not loading AppOpen Ad because device is blacklisted")
            return
        }

        // Set before AppOpenAd.load, so any loadAd call until a callback fires returns early.
        isLoadingAd = true

        // Drops a stale ad, so isAdAvailable stays false until the new one loads.
        loadedAppOpenAd = null
        // With test ads enabled in the debug menu, a fixed test unit is used; otherwise the
        // configured id is used, which throws if startAds has not run.
        val adUnitId =
            if (testAppOpenEnabled()) "ca-app-pub-3940256099942544/9257395921" else requireConfiguration().adUnitId

        val request = AdRequest.Builder().build()
        // The callbacks either store the ad and its load time or just clear the loading flag;
        // neither retries, so a failed load is retried only on the next loadAd call.
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                loadedAppOpenAd = ad
                isLoadingAd = false
                loadTime = System.currentTimeMillis()
                Analytics.logEvent("AppOpenAdsLoad", EventParameters.empty)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                Analytics.logEvent("AppOpenAdsFail", EventParameters.empty)
            }
        }
        // Any throwable from the load call is reported and clears the loading flag, so a later
        // call can try again.
        try {
            AppOpenAd.load(BaseApplication.getInstance(), adUnitId, request, loadCallback)
        } catch (exception: Throwable) {
            isLoadingAd = false
            Analytics.errorReporter.value.reportError("RD-2595", exception)
        }

        // Logged after every request attempt, including one that threw.
        Analytics.logEvent("AppOpenAdsRequest", EventParameters.empty)
    }

    private fun requireConfiguration(): AppOpenAdConfiguration {
        return this.configuration ?: throw RuntimeException("No configuration provided")
    }

    /** Check if the last ad was shown less than the configured frequency cap ago. */
    private fun shouldFailBecauseOfFreqCap(): Boolean {
        // The debug switch bypasses the cap only while the debug menu is enabled.
        if (DebugMenu.isEnabled() && ApplicationSettings().getBoolean(DEBUG_MENU_DISABLE_FREQ_CAP, false)) {
            return false
        }
        // Zero means no ad has been shown yet, so the first show is never capped.
        if (adUnitShowTimestamps != 0L) {
            // Example with the default cap of 60: a show 45,500 ms ago gives 45 seconds by integer
            // division, which is under 60, so the check fails with 15 seconds left.
            val passedTimeFromLastShowSeconds =
                (TimeProvider.currentTime() - adUnitShowTimestamps) / 1000
            if (passedTimeFromLastShowSeconds < requireConfiguration().frequencyCapSeconds) {
                val secondsLeft =
                    requireConfiguration().frequencyCapSeconds - passedTimeFromLastShowSeconds
                // The remaining wait is shown as a toast only when test ads are on.
                if (DebugMenu.isEnabled() && DebugMenu.testAppOpenAdsEnabled) {
                    val debugShowToastPreviousAd = "Frequency cap, wait another $secondsLeft seconds"
                    val context = BaseApplication.getInstance()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, debugShowToastPreviousAd, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                log.info(
                    secondsLeft,
                    "Not showing AppOpen Ad, frequency cap reached, wait another %d seconds"
                )
                return true
            }
        }
        return false
    }

    /**
     * Defers to the shared ads policy state; loading and showing both stop when it disallows ads.
     */
    private fun shouldShowAds(): Boolean {
        val policy = AdsManager.getInstance()
        return policy.adsState.isAllowed()
    }

    /** Show the ad if one isn't already showing. */
    private fun showAdIfAvailable(activity: Activity) {
        if (isShowingAd) return
        // The flag is consumed even if no ad would have shown, so it affects one foreground return
        // only.
        if (skipNextOpen) {
            skipNextOpen = false
            return
        }
        if (!shouldShowAds()) return

        // Without a fresh ad, a load starts and the static fallback is tried this time; the loaded
        // ad is used on a later return.
        if (!isAdAvailable) {
            loadAd()
            showStaticAdIfAvailable(activity)
            return
        }

        // The local copy stays valid for this show even though the callbacks set the field to
        // null.
        val localLoadedAppOpenAd = loadedAppOpenAd ?: return

        // Checked after availability, so a capped return keeps the loaded ad for later.
        if (shouldFailBecauseOfFreqCap()) return

        // A new callback object is made for each show, so displayTime and the click flag start
        // fresh for each ad.
        localLoadedAppOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            private var displayTime: Long = 0
            private var appOpenClicked = false
            override fun onAdDismissedFullScreenContent() {
                // Used ads are discarded and the next one is loaded right away.
                loadedAppOpenAd = null
                isShowingAd = false

                loadAd()
                // Continue-to-app is logged only when the ad was dismissed without a click, with
                // the time on screen formatted as a range.
                if (!appOpenClicked) {
                    Analytics.logEvent("AppOpenAdsContinueToApp") {
                        val timeRange = TimeFormatter.formatTime(
                            System.currentTimeMillis() - displayTime,
                            TimeFormatter.Range::class.java
                        )

                        add(parameter("timeRange", timeRange))
                    }
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadedAppOpenAd = null
                isShowingAd = false

                loadAd()
            }

            override fun onAdShowedFullScreenContent() {
                // The cap measures from when the ad appeared, not from when show was called.
                adUnitShowTimestamps = TimeProvider.currentTime()
                displayTime = System.currentTimeMillis()

                settings.notifyAppOpenShown()
            }

            override fun onAdClicked() {
                appOpenClicked = true
                Analytics.logEvent("AppOpenAdsClick", EventParameters.empty)
            }
        }
        // Set before show, so any showAdIfAvailable call during display returns at once.
        isShowingAd = true

        localLoadedAppOpenAd.show(activity)
        // Notified right after show is called, before the ad reports that it appeared.
        showCallback?.onAdsShow()

        Analytics.logEvent("AppOpenAdsDisplay", EventParameters.empty)
    }

    private fun showStaticAdIfAvailable(activity: Activity) {
        val orientation = activity.resources.configuration.orientation
        // No static ad is shown in landscape on API level 26.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }

        // Returns silently when no static ad was passed to startAds.
        val localAppOpenStaticAd = appOpenStaticAd ?: return
        if (localAppOpenStaticAd.shouldShow()) {
            // The static ad uses the same cap and the same adUnitShowTimestamps as the loaded ad.
            if (shouldFailBecauseOfFreqCap()) return

            // show reports whether it displayed, and its callback clears isShowingAd when the
            // static ad ends; on success the cap timestamp is set at once.
            if (localAppOpenStaticAd.show(activity) { isShowingAd = false }) {
                isShowingAd = true
                adUnitShowTimestamps = TimeProvider.currentTime()
                showCallback?.onAdsShow()
            } else {
                // Test-only feedback when the static ad did not display.
                if (testAppOpenEnabled()) {
                    val androidContext = BaseApplication.getInstance()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            androidContext,
                            "No AppOpen available to show",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } else {
            if (testAppOpenEnabled()) {
                val androidContext = BaseApplication.getInstance()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        androidContext,
                        "No AppOpen available to show",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Start displaying app open ads: registers the lifecycle observers and loads the first ad.
     */
    @JvmStatic
    fun startAds(configuration: AppOpenAdConfiguration, appOpenStaticAd: AppOpenStaticAd? = null) {
        // Only the first call after start or after stopAds takes effect; later configurations are
        // ignored.
        if (started) {
            return
        }
        started = true

        this.configuration = configuration
        this.appOpenStaticAd = appOpenStaticAd
        // Process start events decide when to show; the activity callbacks supply the activity to
        // show on.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        val activityContext = BaseApplication.getInstance()
        activityContext.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // Preloads so an ad can be ready for the first return to the foreground.
        loadAd()
    }

    /**
     * Stop displaying app open ads: unregisters the lifecycle observers and drops the loaded ad.
     */
    @JvmStatic
    fun stopAds() {
        // Leaves the configuration, static ad and cap timestamp in place; a later startAds
        // replaces the first two.
        started = false
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        val activityContext = BaseApplication.getInstance()
        activityContext.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)

        loadedAppOpenAd = null
        currentActivity = null
    }

    /**
     * Only onStart acts: it fires when the app process comes to the foreground, and it shows only
     * on an activity that implements AppOpenAdsHost.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) = Unit
        override fun onPause(owner: LifecycleOwner) = Unit
        override fun onCreate(owner: LifecycleOwner) = Unit
        override fun onStop(owner: LifecycleOwner) = Unit
        override fun onDestroy(owner: LifecycleOwner) = Unit

        override fun onStart(owner: LifecycleOwner) {
            val activity = currentActivity ?: return
            if (activity !is AppOpenAdsHost) return

            showAdIfAvailable(activity)
        }
    }

    /**
     * Tracks the started activity for the process observer; activities started while an ad shows
     * are ignored, so currentActivity keeps the one that was current.
     */
    private val activityLifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityStarted(activity: Activity) {
            if (!isShowingAd) currentActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {
            // Clears the field only if the stopping activity is the tracked one, so a late stop of
            // an older activity does not erase a newer one.
            if (currentActivity == activity) {
                currentActivity = null
            }
        }
    }

    /**
     * Implemented by callers that need to know when the loaded ad or the static ad is displayed.
     */
    interface ShowCallback {
        fun onAdsShow()
    }

    /**
     * Test ads need both the debug menu and its test switch to be enabled.
     */
    private fun testAppOpenEnabled(): Boolean {
        return DebugMenu.isEnabled() && DebugMenu.testAppOpenAdsEnabled
    }
}
