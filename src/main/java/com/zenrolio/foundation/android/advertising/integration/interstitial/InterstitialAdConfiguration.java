/*
 * Abstract factory for interstitial ad units, keyed by an ad unit id and carrying one
 * isPoststitial flag. Subclasses build the concrete unit.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.ads.content.ContentAdUnitFactory2;
import ads.bidding.InterstitialBidCoordinator;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

public abstract class InterstitialAdConfiguration extends ContentAdUnitFactory2<InterstitialAdUnit> {
    private final boolean isPoststitial;

    public InterstitialAdConfiguration(@NonNull String adUnitId, boolean isPoststitial) {
        super(adUnitId);
        this.isPoststitial = isPoststitial;
    }

    public boolean isPoststitial() {
        return isPoststitial;
    }

    /**
     * Builds a unit bound to the given activity, execution context and bid coordinator. The
     * waterfall item supplies all three.
     */
    public abstract InterstitialAdUnit createAdUnit(@NonNull Activity activity, @NonNull IAdExecutionContext s, @NonNull InterstitialBidCoordinator adRequest);
}
