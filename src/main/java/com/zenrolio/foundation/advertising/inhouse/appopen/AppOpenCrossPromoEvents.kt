/*
 * Builds the analytics events for the app-open cross-promo screen and does not send them. Show,
 * click and close events carry two parameters: the app's name, and a "result" that is "removeAds"
 * or "standard" depending on showRemoveAds. The two remove-ads events take no arguments and carry
 * no parameters.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import analytics.AnalyticsEvent
import analytics.EventParam
import android.content.Context
import localization.LocalizationHelper

internal object AppOpenCrossPromoEvents {

    fun show(context: Context, app: CrossPromoAppOpenApp, showRemoveAds: Boolean) = AnalyticsEvent(
        name = "CrossPromoAppOpenShow",
        params = arrayOf(
            EventParam(key = "app", value = appName(app, context)),
            EventParam(key = "result", value = showRemoveAds.toResultString()),
        )
    )

    fun click(context: Context, app: CrossPromoAppOpenApp, showRemoveAds: Boolean) = AnalyticsEvent(
        name = "CrossPromoAppOpenClickButton",
        params = arrayOf(
            EventParam(key = "app", value = appName(app, context)),
            EventParam(key = "result", value = showRemoveAds.toResultString()),
        )
    )

    fun close(context: Context, app: CrossPromoAppOpenApp, showRemoveAds: Boolean) = AnalyticsEvent(
        name = "CrossPromoAppOpenClickClose",
        params = arrayOf(
            EventParam(key = "app", value = appName(app, context)),
            EventParam(key = "result", value = showRemoveAds.toResultString()),
        )
    )

    fun removeAdsShow() = AnalyticsEvent(
        name = "CrossPromoAppOpenRemoveShow"
    )

    fun removeAdsClick() = AnalyticsEvent(
        name = "CrossPromoAppOpenRemoveAdClick"
    )

    /**
     * Looks up the app's name through the English resource lookup, so the "app" value comes from
     * the name resource and not from the enum constant.
     */
    private fun appName(app: CrossPromoAppOpenApp, context: Context): String {
        LocalizationHelper.getInstance()
        return LocalizationHelper.getEnglishResourceString(context, app.appNameResId)
    }

    /**
     * Maps true to "removeAds" and false to "standard", so a report can split each event by
     * whether the remove-ads option was offered.
     */
    private fun Boolean.toResultString() = if (this) "removeAds" else "standard"

}
