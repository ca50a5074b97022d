/*
 * Turns callbacks from a MoPub interstitial into the generic ad events of
 * InterstitialAdUnitListenerAdapterBase. The constructor registers the adapter as the wrapper's
 * external listener. The wrapper's dispatching listener then forwards each MoPub callback here,
 * and each handler calls the matching base method.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;

public class MoPubInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase implements MoPubInterstitial.InterstitialAdListener {

    private static final e_2 log = g_2.a("MoPubInterstitialAdListenerAdapter");

    public MoPubInterstitialAdListenerAdapter(MoPubInterstitialAdWrapper adWrapper) {
        // The wrapper keeps one external listener slot, so building a second adapter for the same
        // wrapper replaces the first.
        adWrapper.setListener(this);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial mopub) {
        onAdClicked();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial mopub) {
        onAdDismissed();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial mopub, MoPubErrorCode errorCode) {
        // The base failure hook takes text, so the error code is formatted into a message first.
        String message = MoPubAdWrapper.formatFailureMessage(errorCode);
        onAdFailure(message);
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial mopub) {
        onReceivedAd();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial mopub) {
        onAdShown();
    }
}
