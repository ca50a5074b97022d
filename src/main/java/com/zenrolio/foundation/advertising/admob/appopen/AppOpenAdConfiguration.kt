/*
 * Holds the ad unit id and the minimum number of seconds between shown ads, which defaults to
 * sixty.
 */
package com.zenrolio.foundation.advertising.admob.appopen

public data class AppOpenAdConfiguration(
    val adUnitId: String,
    val frequencyCapSeconds: Int = DEFAULT_FREQ_CAP_SECONDS,
) {
    companion object {
        const val DEFAULT_FREQ_CAP_SECONDS = 60
    }
}
