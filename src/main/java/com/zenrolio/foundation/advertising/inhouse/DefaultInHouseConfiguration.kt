/*
 * Builds an in-house banner view by choosing one of three variants: a subscription banner, a
 * remove-ads banner for the running app, or a cross-promotion banner for another app. The other
 * overrides return fixed defaults: no loading delay, no upgrade banner, no subscription banner,
 * style 0 and ignored clicks. Because the class is open, a subclass can override them, and
 * overriding shouldShowSubscriptionBanner changes which variant createView produces.
 */
package com.zenrolio.foundation.advertising.inhouse

import android.content.Context
import android.view.View
import android.view.ViewGroup
import appinfo.ApplicationContextProvider
import banner.UpgradeBannerConfiguration
import com.zenrolio.foundation.advertising.inhouse.variant.CrossPromoBanner
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner
import com.zenrolio.foundation.android.AndroidPlatform
import com.zenrolio.foundation.android.advertising.banner.BannerConfiguration

public open class DefaultInHouseConfiguration : BannerConfiguration {

    override fun shouldDelayBeforeLoading(): Boolean {
        return false
    }

    override fun getUpgradeBannerConfiguration(): UpgradeBannerConfiguration? {
        return null
    }

    override fun shouldShowSubscriptionBanner(): Boolean {
        return false
    }

    override fun onUpgradeBannerClick() {
        // Do nothing
    }

    override fun onSubscriptionBannerClick() {
        // Do nothing
    }

    override fun getSubscriptionBannerStyle() = 0

    override fun createView(context: Context, parent: ViewGroup): View? {
        // When no variant applies, for example when the selector finds no app to promote, no view
        // is created and null is returned.
        val variant = createInHouseAdVariant(context) ?: return null
        // The click callback is bound to the same variant instance, and onShow runs only after its
        // view exists.
        val view = variant.createView(parent) { variant.onClick() }
        variant.onShow()
        return view
    }

    private fun createInHouseAdVariant(context: Context): InHouseAdVariant? {
        val bannerSettings = InHouseBannerSettings(AndroidPlatform.getSettings())
        if (shouldShowSubscriptionBanner()) {
            return SubscriptionBanner(context, this)
        }
        val app = InHouseAppSelector.selectAppToPromote(context, this, bannerSettings)
            ?: return null
        // Compares the selected app with the app matching the running package name, so a selector
        // that picks this app itself yields a remove-ads offer instead of self-promotion.
        val isCurrentApp = InHouseApp.fromAppId(
            ApplicationContextProvider.get(context).packageName
        ) == app
        return if (isCurrentApp) {
            RemoveAdsBanner(context, bannerSettings, this)
        } else {
            CrossPromoBanner(context, app, bannerSettings)
        }
    }
}
