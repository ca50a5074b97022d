/*
 * An AdManager variant that wraps the given FrameLayout in a BannerAdContainer built with the
 * separator color and black. It tells a listener each time an ad is displayed.
 * FreeSettingsActivity passes its hideSubscriptionBanner method as that listener.
 */
package com.zenrolio.foundation.android.viewmanagement;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.advertising.integration.BannerAdContainer;

import ads.AdManager;
import app.subscription.SubscriptionBannerConfig;
import app.ui.AdMobConfigurationBase;
import app.purchase.AppInfo;

/**
 * An ad controller for the Settings Activity
 */
public final class SettingsAdController extends AdManager {
    /**
     * Called without a null check, so it must be non-null.
     */
    public final AdDisplayListener displayListener;

    public SettingsAdController(Activity activity, Class<? extends AdMobConfigurationBase> configurationType, AppInfo appInfo,
            FrameLayout adContainerLayout, int separatorColor, SubscriptionBannerConfig subscriptionBannerConfig,
            AdDisplayListener displayListener) {
        super(activity, configurationType, appInfo, subscriptionBannerConfig,
                new BannerAdContainer(activity, adContainerLayout, separatorColor, Color.BLACK));
        this.displayListener = displayListener;
    }

    @Override
    public final void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String adId, String zoneId) {
        // The base class's bookkeeping runs before the listener is notified.
        super.setCurrentlyDisplayingAd(adType, adId, zoneId);
        displayListener.onAdDisplayed();
    }


    /**
     * Single-method callback; FreeSettingsActivity supplies it as a method reference.
     */
    public interface AdDisplayListener {
        void onAdDisplayed();
    }
}
