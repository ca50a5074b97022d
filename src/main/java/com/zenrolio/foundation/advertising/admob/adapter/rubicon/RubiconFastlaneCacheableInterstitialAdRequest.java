/*
 * Pairs a Fastlane interstitial loader with a listener adapter so a bid request can be created now
 * and started later. create builds both over the same RFMAdRequest, and start loads with that
 * adapter. addListener registers on the adapter, the same object the loader reports to.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.a.a.g;
import com.zenrolio.foundation.android.advertising.a.a.n;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneCacheableInterstitialAdRequest implements g {
    private final FastlaneInterstitialAdLoaderWrapper adLoaderWrapper;
    private final RubiconFastlaneInterstitialAdListenerAdapter adListenerAdapter;

    public RubiconFastlaneCacheableInterstitialAdRequest(FastlaneInterstitialAdLoaderWrapper adLoaderWrapper, RubiconFastlaneInterstitialAdListenerAdapter adListenerAdapter) {
        this.adLoaderWrapper = adLoaderWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    public void handleReceivedAd(n interstitialAdContainer) {
    }

    public void handleShowAd() {
    }

    public void start() {
        this.adLoaderWrapper.loadAd(this.adListenerAdapter);
    }

    public void destroy() {
    }

    /**
     * Listeners must be added here to hear about results, because loading reports only to
     * adListenerAdapter.
     */
    public void addListener(IInterstitialAdUnitListener interstitialAdListener) {
        this.adListenerAdapter.addListener(interstitialAdListener);
    }

    public String getSearchModifier() {
        return this.adLoaderWrapper.getSearchModifier();
    }

    /**
     * The coordinator type is fully qualified because the simple name g is already bound to the
     * imported com.zenrolio.foundation.android.advertising.a.a.g. Each call creates a new loader
     * and adapter over the given RFMAdRequest, passing the lifespan to the adapter.
     */
    public static g create(Activity activity, IAdExecutionContext adExecutionContext, com.zenrolio.foundation.android.advertising.b.a.g bidCoordinator, RFMAdRequest rfmAdRequest, double bidLifespanSeconds) {
        FastlaneInterstitialAdLoaderWrapper adLoader = new FastlaneInterstitialAdLoaderWrapper(activity, rfmAdRequest);
        RubiconFastlaneInterstitialAdListenerAdapter adListener = new RubiconFastlaneInterstitialAdListenerAdapter(adExecutionContext, bidCoordinator, rfmAdRequest, bidLifespanSeconds);
        return new RubiconFastlaneCacheableInterstitialAdRequest(adLoader, adListener);
    }

}
