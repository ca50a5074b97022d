/*
 * Adapts the cross-promo show logic to the AppOpenAd contract: shouldShow is delegated, and show
 * asks the logic for an app, records it as promoted, then opens AppOpenRemoteCrossPromoActivity
 * with a config built from the remove-ads options.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import android.app.Activity
import androidx.annotation.StringRes
import com.zenrolio.foundation.android.localization.R
import unnamed.AppOpenAd

class AppOpenRemoteCrossPromoAd(
    private val showRemoveAds: Boolean = false,
    @StringRes
    private val removeAdsText: Int = R.string.localization_upgrade,
) : AppOpenAd {

    private val showLogic = AppOpenRemoteCrossPromoShowLogic()

    override fun shouldShow() = showLogic.shouldShow()

    override fun show(activity: Activity, onAdClosed: Runnable): Boolean {
        val appToShow = showLogic.selectAppToShow(activity)
        if (appToShow != null) {
            showLogic.notifyAppWasPromoted(appToShow.appId)
            val config = AppOpenRemoteCrossPromoConfig(appToShow, showRemoveAds, removeAdsText)
            AppOpenRemoteCrossPromoActivity.show(activity, config, onAdClosed)
            return true
        }

        // When no app is picked, false is returned and onAdClosed is not called here.
        return false
    }
}
