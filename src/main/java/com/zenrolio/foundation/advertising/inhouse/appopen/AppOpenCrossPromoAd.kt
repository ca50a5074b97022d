/*
 * Exposes the cross-promotion screen as an app-open ad. shouldShow defers to the show logic, and
 * show asks that logic for an app, records the promotion, then opens the activity with the
 * caller's callback as its dismiss listener.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import ads.AppOpenAd
import android.app.Activity

class AppOpenCrossPromoAd(
    private val showRemoveAds: Boolean = false,
    private val removeAdsText: Int = R.string.localization_upgrade
) : AppOpenAd {

    private val showLogic = AppOpenCrossPromoShowLogic()

    override fun shouldShow() = showLogic.shouldShow()

    /**
     * Returns false and opens nothing when no app is selected; the promotion is recorded before
     * the activity is started.
     */
    override fun show(activity: Activity, showCallback: Runnable?): Boolean {
        val appToShow = showLogic.selectAppToShow(activity)
        if (appToShow != null) {
            showLogic.notifyAppWasPromoted(appToShow)
            val config = AppOpenCrossPromoConfig(appToShow, showRemoveAds, removeAdsText)
            AppOpenCrossPromoActivity.show(activity, config, showCallback)
            return true
        }
        return false
    }

    companion object {
        /**
         * A process-wide list shared by all instances. Additions accumulate, duplicates are kept,
         * and isExcluded checks membership by equality.
         */
        private val excludeApps = mutableListOf<com.zenrolio.foundation.advertising.inhouse.appopen.CrossPromoAppOpenApp>()

        fun excludeApps(vararg apps: CrossPromoAppOpenApp) {
            excludeApps.addAll(apps)
        }

        fun isExcluded(app: CrossPromoAppOpenApp) = app in excludeApps
    }
}
