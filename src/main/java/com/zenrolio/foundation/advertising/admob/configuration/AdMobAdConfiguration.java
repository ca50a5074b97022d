/*
 * Supplies AdMob banner configuration by delegating each request to a new
 * AdMobAdConfigurationVariant built from the same ad unit info. It also reports the height of the
 * anchored adaptive banner for the current screen width and orientation.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.w_2;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.android.FoundationApplication;
import com.google.android.gms.ads.AdSize;

import sizing.AdSizeHelper;

import fragments.FragmentTransitionManager;

import app.advertising.AdConfigurationBase;

import app.ui2.Size2;

public class AdMobAdConfiguration extends AdConfigurationBase {

    private final BannerAdUnitInfo adUnitInfo;

    public AdMobAdConfiguration(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(Size2 adSize, AdSizeClass adSizeClass) {
        return new AdMobAdConfigurationVariant(adUnitInfo).getAdConfiguration(adSize, adSizeClass);
    }

    @Override
    public int getAdHeight() {
        Context context = FoundationApplication.getInstance();
        // The display width in pixels is converted with the system display metrics and passed
        // through AdSizeHelper.toAdSize. AdMobAdConfigurationVariant computes its width the same
        // way, so this height belongs to the size that class requests.
        int density = context.getResources().getDisplayMetrics().widthPixels;
        int adWidth = AdSizeHelper.toAdSize(FragmentTransitionManager.toDp(density, Resources.getSystem().getDisplayMetrics()));
        return w_2.c(1, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth).getHeight());
    }
}
