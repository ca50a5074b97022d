/*
 * Supplies a banner slot's height for a width, the banner view, refresh interval and identifier.
 */
package unnamed

import android.app.Activity
import android.content.Context

interface BannerAdProvider {

    fun getAdHeight(context: Context, adWidth: Int): Int

    fun createBannerAdView(activity: Activity, context: Context, adWidthDp: Int): BannerAdView?

    val adRefreshIntervalSeconds: Long

    val id: String
}
