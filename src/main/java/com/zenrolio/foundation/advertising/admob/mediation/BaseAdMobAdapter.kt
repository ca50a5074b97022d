/*
 * Adapts AdMob mediation calls to the app's own ad stack for banners and interstitials. Each
 * request reads a JSON config and a label from the server bundle. It then looks up a matching
 * helper through AdMobAdMediator, using the request keywords and the subclass's mediatedAdType.
 * The request stops with a load error if the helper is missing or paused. Otherwise the parsed
 * config and the typed helper go to the subclass's requestBanner or requestInterstitial. Failures
 * reach the listener with code 100 under the subclass's errorDomain.
 */
package com.zenrolio.foundation.advertising.admob.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import bidding.BannerBidCoordinator
import bidding.BidCoordinator
import com.zenrolio.foundation.advertising.admob.AdMobAdMediator
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.VersionInfo
import org.json.JSONObject

/**
 * Base class for AdMob mediation adapters serving banner and interstitial ads.
 */
public abstract class BaseAdMobAdapter : Adapter(), MediationBannerAdapter, MediationInterstitialAdapter {

    /**
     * For banner mediation ad
     */
    override fun getBannerView(): View {
        TODO("Not yet implemented")
    }

    override fun onDestroy() {
        // NOP
    }

    override fun onPause() {
        // NOP
    }

    override fun onResume() {
        // NOP
    }

    /**
     * Specifies the mediated ad type.
     */
    public abstract val mediatedAdType: Class<out AdUnitConfiguration>

    /**
     * Used as the domain of every AdError that notifyError reports.
     */
    public abstract val errorDomain: String

    /**
     * Reached only after the bundle values exist and a helper is found that is not paused. The
     * base class sends nothing to the listener on this path, so the implementation reports the
     * load result.
     */
    public abstract fun requestBanner(
        context: Context,
        listener: MediationBannerListener,
        config: JSONObject,
        adSize: AdSize,
        mediationAdRequest: MediationAdRequest,
        mediatedAdHelper: IMediatedAdHelper<BannerBidCoordinator>
    )

    @Suppress("UNCHECKED_CAST")
    override fun requestBannerAd(
        context: Context,
        mediationBannerListener: MediationBannerListener,
        bundle: Bundle,
        adSize: AdSize,
        mediationAdRequest: MediationAdRequest,
        customEventExtra: Bundle?
    ) {
        // Both values come from the server parameter bundle. A missing key yields null, which the
        // next check turns into an immediate load failure.
        val stringifiedConfig = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)
        if (stringifiedConfig == null || label == null) {
            mediationBannerListener.notifyError(this, "Invalid configuration")
            return
        }

        // The lookup returns null when no helper matches the keywords, mediatedAdType and label.
        val mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label)
        if (mediatedAdHelper == null) {
            mediationBannerListener.notifyError(this, "No mediation helper found")
            return
        }

        // A paused helper fails the load at once, so the request never reaches the subclass.
        if (mediatedAdHelper.isPaused) {
            mediationBannerListener.notifyError(this, "Skip ad request due to ad stack is paused")
            return
        }

        // The helper arrives star-projected, so the cast to a banner coordinator is unchecked. It
        // relies on the mediator returning a banner helper for this ad type. JSONObject throws
        // JSONException on malformed text, and nothing here catches it.
        requestBanner(
            context,
            mediationBannerListener,
            JSONObject(stringifiedConfig),
            adSize,
            mediationAdRequest,
            mediatedAdHelper as IMediatedAdHelper<BannerBidCoordinator>
        )
    }

    /**
     * Interstitial counterpart of requestBanner, reached under the same three checks. No ad size
     * is passed.
     */
    public abstract fun requestInterstitial(
        context: Context,
        listener: MediationInterstitialListener,
        config: JSONObject,
        mediationAdRequest: MediationAdRequest,
        mediatedAdHelper: IMediatedAdHelper<BidCoordinator>
    )

    /**
     * For interstitial mediation ad
     */
    @Suppress("UNCHECKED_CAST")
    override fun requestInterstitialAd(
        context: Context,
        mediationInterstitialListener: MediationInterstitialListener,
        bundle: Bundle,
        mediationAdRequest: MediationAdRequest,
        customEventExtra: Bundle?
    ) {
        val stringifiedConfig = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)
        if (stringifiedConfig == null || label == null) {
            mediationInterstitialListener.notifyError(this, "Invalid configuration")
            return
        }

        val mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label)
        if (mediatedAdHelper == null) {
            mediationInterstitialListener.notifyError(this, "No mediation helper found")
            return
        }

        if (mediatedAdHelper.isPaused) {
            mediationInterstitialListener.notifyError(this, "Skip ad request due to ad stack is paused")
            return
        }

        // Same unchecked narrowing as the banner path, here to the general BidCoordinator.
        requestInterstitial(
            context,
            mediationInterstitialListener,
            JSONObject(stringifiedConfig),
            mediationAdRequest,
            mediatedAdHelper as IMediatedAdHelper<BidCoordinator>
        )
    }

    override fun showInterstitial() {
        // NOP
    }

    /**
     * Passes the keywords attached to the AdMob request through to the mediator, which uses them
     * with the ad type and label to pick the helper.
     */
    private fun createMediatedAdHelper(mediationAdRequest: MediationAdRequest, label: String): IMediatedAdHelper<*>? =
        AdMobAdMediator.getMediatedAdHelper(
            mediationAdRequest.keywords,
            mediatedAdType,
            label
        )

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: MutableList<MediationConfiguration>
    ) {
        // Reports success at once without reading the mediation configurations, so AdMob treats
        // this adapter as ready immediately.
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun getSDKVersionInfo() = VersionInfo(1, 0, 0)

    override fun getVersionInfo() = VersionInfo(1, 0, 0)

    /**
     * Selects the largest standard banner size (leaderboard or banner) that fits into the given size,
     * or the given size itself if neither fits.
     */
    public fun selectBannerSize(adSize: AdSize): AdSize {
        // Leaderboard is 728x90 and banner is 320x50. For example, 800x100 gives LEADERBOARD and
        // 400x60 gives BANNER. A 300x250 size fails the banner width test and is returned
        // unchanged.
        return if (adSize.width >= AdSize.LEADERBOARD.width && adSize.height >= AdSize.LEADERBOARD.height) {
            AdSize.LEADERBOARD
        } else if (adSize.width >= AdSize.BANNER.width && adSize.height >= AdSize.BANNER.height) {
            AdSize.BANNER
        } else {
            adSize
        }
    }

    public fun MediationBannerListener.notifyError(adapter: MediationBannerAdapter, message: String) {
        // Load failures always carry error code 100, so only the message tells them apart.
        onAdFailedToLoad(adapter, AdError(100, message, errorDomain))
    }

    public fun MediationInterstitialListener.notifyError(adapter: MediationInterstitialAdapter, message: String) {
        onAdFailedToLoad(adapter, AdError(100, message, errorDomain))
    }

    public companion object {
        /**
         * Bundle keys read in both request paths: PARAMETER holds the JSON config text and LABEL
         * the helper label.
         */
        public const val PARAMETER: String = "parameter"
        public const val LABEL: String = "label"
    }
}
