/*
 * Each createAdUnit call returns a new AdMobAppOpenAdUnit that reports one fixed ad unit id, and
 * the timeout and delay seconds (defaults 60 and 0) pass unchanged to the base configuration.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import unnamed.AppOpenAdConfiguration
import unnamed.FullScreenAd

public open class AdMobAppOpenAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    timeoutSeconds: Int = 60,
    delaySeconds: Int = 0
) : AppOpenAdConfiguration(timeoutSeconds, delaySeconds) {

    override fun createAdUnit(): FullScreenAd {
        return object : AdMobAppOpenAdUnit() {
            override fun getAdUnitId(): String {
                return adUnitId
            }
        }
    }
}
