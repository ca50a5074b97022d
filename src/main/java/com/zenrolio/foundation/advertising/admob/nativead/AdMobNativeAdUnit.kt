/*
 * Wraps one AdMob native ad slot for the mediation layer. internalLoadAd builds an AdLoader with
 * muted video and any registered mediation extras. The loader's callback stores the ad, reports it
 * loaded and routes paid events into revenue tracking. getAdViewWrapper binds the stored ad into a
 * template view, optionally wrapped with a remove-ads control, and can tie show and close to the
 * view's window attach and detach. The inner listener turns AdMob callbacks into failure,
 * heartbeat and status updates, tagged with the placement saved by the last getAdViewWrapper call.
 * destroyAd releases the ad, and dismissal calls it.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob
import com.zenrolio.foundation.advertising.admob.nativead.internal.RemoveAdsViewWrapper
import com.zenrolio.foundation.advertising.admob.nativead.internal.TemplateNativeAdViewBinder
import com.zenrolio.foundation.advertising.mediation.AdStatus
import com.zenrolio.foundation.advertising.provider.content.AdError
import com.zenrolio.foundation.advertising.provider.content.AdInfo
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.zenrolio.foundation.android.debug.DebugSettings
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import unnamed.AdFormat
import unnamed.AdMobRevenueSources
import unnamed.AdsRevenueTracker
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AnalyticsLogger
import unnamed.Logger
import unnamed.LoggerFactory
import unnamed.StringFormatter

/**
 * Subclasses supply only the ad unit id. showRemoveAds and removeAdsText decide whether bound
 * views get the remove-ads wrapper and which text it shows.
 */
abstract class AdMobNativeAdUnit(
    private val context: Context,
    private val showRemoveAds: Boolean,
    private val removeAdsText: Int
) : NativeAdUnit(log) {
    abstract fun getAdUnitId(): String

    /**
     * Set by the load callback and cleared by destroyAd. isAdLoaded and getAdViewWrapper both
     * depend on it.
     */
    private var loadedNativeAd: NativeAd? = null
    /**
     * Empty until the first getAdViewWrapper call, so listener events before any view is built
     * report an empty placement.
     */
    private var lastKnownPlacement: String = ""

    /**
     * With no ad loaded this only clears the field again, so repeated calls have no further
     * effect.
     */
    override fun destroyAd() {
        if (loadedNativeAd != null) {
            loadedNativeAd!!.destroy()
        }
        loadedNativeAd = null
    }

    override fun getAdViewWrapper(config: NativeAdViewConfig): INativeAdViewWrapper? {
        // With no loaded ad, the caller gets null and the missing ad is logged as an exception
        // instead of being thrown.
        if (loadedNativeAd == null) {
            val error = IllegalStateException("LoadedNativeAd is null")
            // Use the configured analytics, else a lazily created default one
            val analytics = Analytics.instance ?: Analytics.defaultInstance
                ?: AnalyticsLogger().also { Analytics.defaultInstance = it }
            analytics.logException(error)
            return null
        }

        // Saved before binding so that later listener callbacks report this config's placement.
        lastKnownPlacement = config.placement
        val nativeAdView = TemplateNativeAdViewBinder()
            .bind(context, loadedNativeAd!!, config)

        // Only when the config asks are show and close tied to the view entering and leaving a
        // window. Otherwise this method never calls onAdShown or onAdClosed.
        if (config.shouldSubscribeToAttachStateChanges()) {
            nativeAdView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onAdShown()

                    // Logged on every attach, so a view that is detached and reattached logs the
                    // remove-ads event again.
                    if (showRemoveAds) {
                        val event = AnalyticsEvent("NativeAdsRemoveAdShow")
                        val analytics = Analytics.instance ?: Analytics.defaultInstance
                            ?: AnalyticsLogger().also { Analytics.defaultInstance = it }
                        analytics.logEvent(event)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onAdClosed()
                }
            })
        }

        return NativeAdViewWrapper(
            if (showRemoveAds) RemoveAdsViewWrapper.wrap(nativeAdView, removeAdsText) else nativeAdView
        )
    }

    override fun getName(): String {
        return StringFormatter.format("AdMobNative, ", getAdUnitId())
    }

    override fun internalLoadAd() {
        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(
                VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
            )
            .build()

        // The test ad unit is used only when debug settings are enabled and test native ads are
        // selected. Otherwise the subclass's id is used.
        val adUnitId: String = if (DebugSettings.isEnabled() && DebugSettings.useTestNativeAds) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            getAdUnitId()
        }

        // The listener gets the same id chosen above, so its logged events match the unit actually
        // requested.
        val adListener: LoggingNativeAdsListener = NativeAdsListener(Analytics, adUnitId)

        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd -> onNativeAdLoaded(this, adUnitId, nativeAd) }
            .withAdListener(adListener)
            .withNativeAdOptions(nativeAdOptions)
            .build()

        val requestBuilder = AdRequest.Builder()
        // The map lives in the companion, so every extras bundle registered before this call is
        // added to this request, for every instance.
        if (!networkExtraBundles.isEmpty()) {
            for ((key, value) in networkExtraBundles) {
                requestBuilder.addNetworkExtrasBundle(key, value)
            }
        }

        // The request is recorded before loadAd runs, ahead of any load or failure callback.
        adListener.onAdRequested()
        adLoader.loadAd(requestBuilder.build())

        onStatusUpdate(name, AdStatus.requesting())
    }

    override fun isAdLoaded(): Boolean {
        return loadedNativeAd != null
    }

    override fun onDismiss(info: AdInfo) {
        super.onDismiss(info)
        // Dismissal releases the ad after the base handling, so the unit must load again before it
        // can build another view.
        destroyAd()
    }

    inner class NativeAdsListener(h: Analytics, adUnit: String) :
        LoggingNativeAdsListener(h, adUnit, showRemoveAds) {
        /**
         * Every load failure is reported to the base as NO_FILL, whatever AdMob error code was
         * received.
         */
        public override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            notifyFailed(AdError.NO_FILL)
            updateHeartbeat()
            onStatusUpdate(this@AdMobNativeAdUnit.name, AdStatus.failed())
        }

        public override fun onAdLoaded() {
            super.onAdLoaded()
            updateHeartbeat()
            onStatusUpdate(this@AdMobNativeAdUnit.name, AdStatus.received())
        }

        public override fun onAdClicked() {
            super.onAdClicked()
            updateHeartbeat()
        }

        public override fun onAdImpression() {
            super.onAdImpression()
            updateHeartbeat()
        }

        public override fun onAdOpened() {
            super.onAdOpened()
            updateHeartbeat()
        }

        public override fun onAdClosed() {
            super.onAdClosed()
            updateHeartbeat()
        }

        /**
         * Returns whatever placement the most recent getAdViewWrapper call stored, even if a
         * different view raised the event.
         */
        override fun getPlacement(): String {
            return lastKnownPlacement
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger("AdMobNativeAdUnit")
        /**
         * Keyed by adapter class, so adding a bundle for a class already present replaces the
         * earlier one. The map lasts for the process and affects every unit.
         */
        private val networkExtraBundles = HashMap<Class<out MediationExtrasReceiver>, Bundle>()

        private fun onNativeAdLoaded(
            unit: AdMobNativeAdUnit,
            adUnitId: String,
            loadedNativeAd: NativeAd
        ) {
            // Stored before notifyLoaded so that anything reacting to the load already sees
            // isAdLoaded return true.
            unit.loadedNativeAd = loadedNativeAd
            unit.notifyLoaded()
            // Each payment from this ad is forwarded to reportAdRevenue with the unit id that
            // requested it.
            unit.loadedNativeAd?.setOnPaidEventListener { adValue ->
                reportAdRevenue(
                    adUnitId,
                    loadedNativeAd,
                    adValue
                )
            }
        }

        private fun reportAdRevenue(
            adUnitId: String,
            nativeAd: NativeAd?,
            adValue: AdValue
        ) {
            // Value is in micros: 0.0025 in the currency is 2500. Response info is read from the
            // ad that reported the payment.
            val revenueData = AdsRevenueDataAdMob.fromResponse(
                AdMobRevenueSources.ADMOB,
                adValue.valueMicros,
                adValue.currencyCode,
                adUnitId,
                AdFormat.NATIVE,
                null,
                nativeAd?.responseInfo
            )
            AdsRevenueTracker.track(revenueData)
        }

        /**
         * Only loads started after this call include the bundle.
         */
        fun addNetworkExtraBundle(c: Class<out MediationExtrasReceiver>, bundle: Bundle) {
            networkExtraBundles.put(c, bundle)
        }
    }
}
