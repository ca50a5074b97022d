/*
 * Describes an AdMob banner placement for the banner provider interface. createBannerAdView builds
 * an AdMobBannerAdView from this configuration's id, refresh flag, collapsible placement and
 * interval, and getAdHeight reports the height to reserve for a banner of a given pixel width.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.google.android.gms.ads.AdSize
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.BannerAdProvider
import unnamed.BannerAdView
import unnamed.DimensionConverter
import unnamed.convertDimension

public open class AdMobBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
    private val collapsiblePlacement: CollapsiblePlacement = CollapsiblePlacement.NONE,
    override val adRefreshIntervalSeconds: Long = 30
) : BannerAdProvider {
    /**
     * The refresh interval in seconds becomes a Duration, so the default 30 becomes 30s; adWidthDp
     * is passed through as the adaptive width.
     */
    override fun createBannerAdView(activity: Activity, context: Context, adWidthDp: Int): BannerAdView {
        return AdMobBannerAdView(
            context,
            adUnitId,
            autoRefresh,
            adWidthDp,
            collapsiblePlacement,
            adRefreshIntervalSeconds.toDuration(DurationUnit.SECONDS)
        )
    }

    override fun getAdHeight(context: Context, adWidth: Int): Int {
        // The measured width is in pixels; the anchored adaptive lookup takes dp, as AdMobBannerAdView
        // gets it, so the reserved height matches the banner requested for that width.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            DimensionConverter.toDp(adWidth.toFloat(), Resources.getSystem().displayMetrics).toInt()
        )
        return convertDimension(adSize.height, 1)
    }

    /**
     * Always the constructor id in this class; the remote-config subclass overrides it.
     */
    override val id: String
        get() = adUnitId

    /**
     * AdMobBannerAdView sends value as the "collapsible" request extra; NONE means no extra is
     * added.
     */
    public enum class CollapsiblePlacement(public val value: String) {
        NONE("none"),
        TOP("top"),
        BOTTOM("bottom")
    }
}
