/*
 * Interstitial ad spec for AdMob that hands its id, poststitial flag, frequency cap (default 60
 * seconds) and app-resume timeout (default 3000 ms) to InterstitialAdSpec. It builds ad units that
 * ask this configuration for the id.
 */
package com.zenrolio.foundation.advertising.admob.interstitial

import android.app.Activity
import com.zenrolio.foundation.advertising.IExecutionContext
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit
import unnamed.InterstitialAdSpec

public open class AdMobInterstitialAdConfiguration @JvmOverloads constructor(
    adUnitId: String,
    isPoststitial: Boolean,
    frequencyCapSeconds: Int = 60,
    appResumeTimeoutMillis: Int = 3000
) : InterstitialAdSpec(
    adUnitId,
    isPoststitial,
    frequencyCapSeconds,
    appResumeTimeoutMillis
) {

    override fun createAdUnit(activity: Activity, executionContext: IExecutionContext): InterstitialAdUnit =
        object : AdMobInterstitialAdUnit(activity, executionContext, isPoststitial) {
            // The qualified this reads the enclosing configuration's id, so subclasses that
            // override adUnitId there change what the unit reports.
            override fun getAdUnitId(): String = this@AdMobInterstitialAdConfiguration.adUnitId
        }
}
