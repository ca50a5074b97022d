/*
 * Describes a Vungle banner ad unit by its app value and a fixed size in dp. It reports that size
 * as its actual ad size and builds a fresh copy whenever the show rate or timeout changes.
 */
package com.zenrolio.foundation.advertising.admob.adapter.vungle

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import geometry.Size2

@AdUnitProvider(name = "Vungle")
internal class VungleBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: Size2,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override val actualAdSize get() = adSizeDp

    override val id: String get() = "Vungle"

    override fun reconfigureWithShowRate(
        showRate: Float,
        timeoutSeconds: Int,
    ): AdUnitConfiguration {
        // The base class rebuilds the options from the new rate and timeout. The app value and
        // size carry over unchanged into the new instance.
        val options = reconfigureWithOptions(showRate, timeoutSeconds)
        return VungleBannerAdUnitConfiguration(app, adSizeDp, options)
    }
}
