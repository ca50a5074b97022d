/*
 * Wraps one Google Mobile Ads AdView as a BaseBannerAdView. Init sizes the view for the given
 * width, picks the ad unit id, and wires paid-event and ad listeners that report revenue, clicks,
 * loads and failures upward. Each internalStart loads a fresh request, and pause, resume and
 * destroy forward to the AdView before the base class. The collapsible flag lives in the companion
 * object, so all instances in the process share it.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider
import com.zenrolio.foundation.advertising.admob.fromResponse
import com.zenrolio.foundation.android.debug.DebugMenu
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.time.Duration
import unnamed.AdRevenueTracker
import unnamed.AdType
import unnamed.AdsRevenueData
import unnamed.BaseBannerAdView

public class AdMobBannerAdView(
    context: Context,
    adUnitId: String,
    autoRefresh: Boolean,
    width: Int,
    private val collapsiblePlacement: AdMobBannerAdConfiguration.CollapsiblePlacement,
    refreshInterval: Duration
) : BaseBannerAdView(context, autoRefresh, refreshInterval) {

    /**
     * Null until setPlacement is called; it is read when a paid event arrives, so revenue uses the
     * latest placement.
     */
    private var placement: String? = null

    private val adView: AdView

    init {
        // width is passed as is, so callers must give dp, as
        // AdMobBannerAdConfiguration.createBannerAdView does with adWidthDp.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            width
        )
        adView = AdView(context).apply {
            // Debug builds may switch to the public test ad unit
            this.adUnitId = if (DebugMenu.isEnabled()) {
                "ca-app-pub-3940256099942544/9214589741"
            } else {
                adUnitId
            }
            // The listener reads adView.adUnitId and responseInfo when the event fires, which is
            // after init has assigned adView.
            setOnPaidEventListener { adValue ->
                AdRevenueTracker.trackRevenue(
                    AdsRevenueData.fromResponse(
                        adValue.valueMicros,
                        adValue.currencyCode,
                        adView.adUnitId,
                        AdType.BANNER,
                        placement,
                        adView.responseInfo
                    )
                )
            }
            setAdSize(adSize)
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    notifyAdClicked(loadedAdProviderName)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // Error messages are cut to their first 100 characters; shorter ones pass
                    // unchanged.
                    notifyAdFailedToLoad(error.code, error.message.take(100))
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    notifyAdLoaded(loadedAdProviderName)
                }
            }
        }
    }

    private fun createAdRequest(): AdRequest {
        val builder = AdRequest.Builder()
        // The collapsible banner is requested only once per process
        if (isCollapsible && shouldRequestCollapsibleBanner()) {
            val extras = Bundle().apply {
                putString("collapsible", collapsiblePlacement.value)
            }
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            // Clearing the shared flag makes later requests, from this instance or any other,
            // leave out the extra.
            shouldRequestCollapsibleBanner = false
        }
        return builder.build()
    }

    /**
     * Resolved from the current response: a null responseInfo gives "AdMobAdapter", an adapter
     * name of "all_ads" is reported as "HuaweiAdapter", and any other name passes through.
     */
    private val loadedAdProviderName: String
        get() = adView.responseInfo?.run {
            val adapterClassName = AdMobAdProvider.getAdapterName(this)
            if ("all_ads" == adapterClassName) {
                "HuaweiAdapter"
            } else {
                adapterClassName
            }
        } ?: "AdMobAdapter"

    private val isCollapsible: Boolean
        get() = collapsiblePlacement != AdMobBannerAdConfiguration.CollapsiblePlacement.NONE

    override fun destroy() {
        adView.destroy()
        super.destroy()
    }

    override fun getView(): View = adView

    override fun internalStart() {
        adView.loadAd(createAdRequest())
    }

    override fun pause() {
        adView.pause()
        super.pause()
    }

    override fun resume() {
        adView.resume()
        super.resume()
    }

    override fun setPlacement(placement: String) {
        this.placement = placement
    }

    private fun shouldRequestCollapsibleBanner() = shouldRequestCollapsibleBanner

    public companion object {
        private var shouldRequestCollapsibleBanner = true
    }
}
