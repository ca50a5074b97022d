/*
 * Wraps a Facebook Audience Network interstitial ad for one placement. The create factory first
 * makes sure the shared Facebook setup has run, then builds the ad. A caller sets a listener,
 * requests a load, and later shows or destroys the ad. The listener is attached only when a load
 * is requested, so it must be set beforehand.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import k7.AdSearchConfig;

import u9.MessageFormatter;

import w9.AdSearchModifier;

public class FacebookInterstitialAdWrapper
{
    private final InterstitialAd interstitialAd;
    /**
     * Read at each requestNewAd call, so replacing it affects only later loads.
     */
    private InterstitialAdListener interstitialAdListener;

    public static FacebookInterstitialAdWrapper create(Context context, String placementId)
    {
        FacebookAdWrapper.ensureInitialized();
        return new FacebookInterstitialAdWrapper(context, placementId);
    }

    // The shared search modifier is read but not applied; no modifier is returned.
    public String getSearchModifier()
    {
        AdSearchModifier modifier = AdSearchConfig.searchModifier;
        return null;
    }

    public void requestNewAd()
    {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public void setListener(InterstitialAdListener listener)
    {
        interstitialAdListener = listener;
    }

    public static String formatFailureMessage(AdError adError)
    {
        return MessageFormatter.format("Failed to receive interstitial ad, error message:", adError.getErrorMessage());
    }

    public void show()
    {
        interstitialAd.show();
    }

    public void destroy()
    {
        interstitialAd.destroy();
    }

    /**
     * Builds the ad without the initialization step that create performs.
     */
    public FacebookInterstitialAdWrapper(Context context, String placementId)
    {
        interstitialAd = new InterstitialAd(context, placementId);
    }
}
