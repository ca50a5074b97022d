/*
 * Builds the ordered list of ad units for a banner slot and wraps it in an
 * AdMediatorConfiguration. An in-house 320x50 unit comes first, and only for the BANNER size class
 * when in-house ads are enabled. It is followed by an AdMob mediated anchored adaptive banner,
 * added only when the ad unit info supports AdMob mediation. If neither condition holds, the
 * mediator receives an empty list.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import android.content.Context;
import android.content.res.Resources;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.android.FoundationApplication;
import com.google.android.gms.ads.AdSize;

import sizing.AdSizeHelper;

import java.util.LinkedList;
import java.util.List;

import fragments.FragmentTransitionManager;

import app.ui2.Size2;

public class AdMobAdConfigurationVariant implements IAdConfigurationVariant {

    private final BannerAdUnitInfo adUnitInfo;

    public AdMobAdConfigurationVariant(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(Size2 adSize, AdSizeClass policy) {
        // Units go to the mediator in the order they are added here, so the in-house unit always
        // precedes the AdMob unit.
        List<AdUnitConfiguration> adUnits = new LinkedList<>();

        if (adUnitInfo.inHouseAdsEnabled() && policy == AdSizeClass.BANNER) {
            adUnits.add(new InHouseAdUnitConfiguration(AdUnitConfiguration.ADSIZE_320x50));
        }

        if (adUnitInfo.supportsAdmobMediation()) {

            // Only LEADERBOARD selects the leaderboard unit id. Any other size class, BANNER
            // included, uses the banner unit id.
            String adUnitId =
                    policy == AdSizeClass.LEADERBOARD
                            ? adUnitInfo.getAdMobMediatedLeaderboardAdUnitId()
                            : adUnitInfo.getAdMobMediatedBannerAdUnitId();

            // The width is derived from the device display rather than from the adSize parameter,
            // exactly as in AdMobAdConfiguration.getAdHeight.
            Context context = FoundationApplication.getInstance();
            int density = context.getResources().getDisplayMetrics().widthPixels;
            int adWidth = AdSizeHelper.toAdSize(FragmentTransitionManager.toDp(density, Resources.getSystem().getDisplayMetrics()));
            // The unit is named "AdMobWaterfall", with show rate 1.0 and a soft timeout of 30.
            adUnits.add(
                    new AdMobBannerAdUnitConfiguration(
                            adUnitId,
                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth),
                            new AdUnitOptions(
                                    "AdMobWaterfall", 1.0F, 30)));
        }

        return new AdMediatorConfiguration(adUnits);
    }
}
