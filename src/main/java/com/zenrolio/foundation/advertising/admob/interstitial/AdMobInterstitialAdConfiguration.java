/*
 * Describes an AdMob interstitial by its unit id and poststitial flag. It turns that description
 * into a live AdMobInterstitialAdUnit bound to the given activity, execution context and bid
 * coordinator, building a new unit on each createAdUnit call.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfiguration;

import ads.bidding.InterstitialBidCoordinator;

public final class AdMobInterstitialAdConfiguration extends InterstitialAdConfiguration {
    public AdMobInterstitialAdConfiguration(String adUnitId, boolean isPoststitial) {
        super(adUnitId, isPoststitial);
    }

    @Override
    public InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext adExecutionContext, InterstitialBidCoordinator bidCoordinator) {
        return new AdMobInterstitialAdUnit(activity, adExecutionContext, bidCoordinator, getAdUnitId(), isPoststitial());
    }
}
