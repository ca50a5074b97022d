/*
 * Packages a MoPubInterstitialAdWrapper and its MoPubInterstitialAdListenerAdapter as a cacheable
 * interstitial request. create builds and wires both, start calls load, and showing is a separate
 * step through handleShowAd. Unlike the banner request, handleReceivedAd only notifies the
 * receiver and hands over no view. destroy, getSearchModifier and addListener delegate to the
 * wrapper or the listener adapter.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import f.e.c.c.n.c.c;
import f.e.c.c.n.c.f.g_2;
import f.e.c.c.n.c.f.l_2;
import f.e.c.c.n.d.k.j_2;

public class MoPubCacheableInterstitialAdRequest implements g_2 {

    private final MoPubInterstitialAdWrapper adWrapper;
    private final MoPubInterstitialAdListenerAdapter adListenerAdapter;

    public MoPubCacheableInterstitialAdRequest(MoPubInterstitialAdWrapper adWrapper, MoPubInterstitialAdListenerAdapter adListenerAdapter) {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    public static g_2 create(Context context, j_2 bidCoordinator, String adUnitId, IUserTargetingInformation information, c adapterFactory) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        MoPubInterstitialAdWrapper adWrapper = new MoPubInterstitialAdWrapper((Activity) context, bidCoordinator, adUnitId, information);

        MoPubInterstitialAdListenerAdapter adListenerAdapter = new MoPubInterstitialAdListenerAdapter(adWrapper);
        adWrapper.setListener(adListenerAdapter);
        // The listener and the helper factory are in place before the request is returned, so they
        // are set before start can trigger a load.
        adWrapper.setMediatedAdHelperFactory(adapterFactory);

        return new MoPubCacheableInterstitialAdRequest(adWrapper, adListenerAdapter);
    }

    @Override
    public void destroy() {
        adWrapper.destroy();
    }

    @Override
    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    @Override
    public void handleShowAd() {
        adWrapper.show();
    }

    @Override
    public void start() {
        adWrapper.load();
    }

    @Override
    public void addListener(IInterstitialAdUnitListener listener) {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void handleReceivedAd(l_2 receiver) {
        // Nothing is passed, since the ad is displayed later through handleShowAd rather than
        // handed over as a view.
        receiver.onReceivedAd();
    }
}
