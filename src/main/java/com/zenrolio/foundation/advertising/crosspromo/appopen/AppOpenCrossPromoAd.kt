/*
 * Wraps the app-open cross-promotion as a CrossPromoAd. shouldShow defers to
 * AppOpenCrossPromoShowLogic. show asks that logic for an app, records the promotion, then opens
 * AppOpenCrossPromoActivity with a config built from the chosen app and the remove-ads options. A
 * companion exclusion list, shared by all instances, keeps listed apps out of selection.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import android.app.Activity
import androidx.annotation.StringRes
import com.zenrolio.foundation.android.localization.R
import unnamed.CrossPromoAd

class AppOpenCrossPromoAd(
    private val showRemoveAds: Boolean = false,
    @StringRes private val removeAdsText: Int = R.string.localization_upgrade,
) : CrossPromoAd {
    private val showLogic = AppOpenCrossPromoShowLogic()

    override fun shouldShow(): Boolean {
        return showLogic.shouldShow()
    }

    override fun show(activity: Activity, callback: Runnable): Boolean {
        // If no app qualifies, this returns false and the callback is not passed on.
        val app = showLogic.selectAppToShow(activity) ?: return false
        showLogic.notifyAppWasPromoted(app)
        AppOpenCrossPromoActivity.show(
            activity = activity,
            config = AppOpenCrossPromoConfig(
                app = app,
                showRemoveAds = showRemoveAds,
                removeAdsText = removeAdsText
            ),
            callback = callback
        )
        return true
    }

    companion object {
        private val excludeApps: MutableList<String> = mutableListOf()

        fun excludeApps(vararg app: CrossPromoAppOpenApp) {
            // Entries pile up across calls and are never removed, and duplicates are kept.
            excludeApps.addAll(app.map(CrossPromoAppOpenApp::appId))
        }

        fun isExcluded(appId: String) = excludeApps.contains(appId)
    }
}
