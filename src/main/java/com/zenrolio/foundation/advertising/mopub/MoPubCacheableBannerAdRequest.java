/*
 * Packages a MoPubAdWrapper and its MoPubAdListenerAdapter as a cacheable banner request. create
 * builds and wires both, start runs loadAd, and handleReceivedAd passes the wrapper view itself to
 * the receiver. destroy and getSearchModifier delegate to the wrapper, and addListener delegates
 * to the listener adapter.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import f.e.c.c.n.c.f.e_2;
import f.e.c.c.n.c.f.j_2;
import f.e.c.c.n.d.k.a;
import f.e.c.c.n.d.k.c;
import f.e.c.o.z0;

public class MoPubCacheableBannerAdRequest implements e_2 {

    private final MoPubAdWrapper adWrapper;
    private final MoPubAdListenerAdapter adListenerAdapter;

    public MoPubCacheableBannerAdRequest(MoPubAdWrapper adWrapper, MoPubAdListenerAdapter adListenerAdapter) {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    public static e_2 create(Context context, c bidCoordinator, String adUnitId, IUserTargetingInformation information, z0 adSizeDp, f.e.c.c.n.c.c adapterFactory) {
        MoPubAdWrapper adWrapper = new MoPubAdWrapper(context, bidCoordinator, adUnitId, information, adSizeDp);
        // The wrapper is put into a.b, keyed by itself with its size, before any load starts.
        a.b.put(adWrapper, adSizeDp);

        MoPubAdListenerAdapter adListenerAdapter = new MoPubAdListenerAdapter(adWrapper);
        // This fills only the wrapper's external listener slot; the fan-out listener installed in
        // the wrapper's constructor forwards events here.
        adWrapper.setBannerAdListener(adListenerAdapter);
        adWrapper.setMediatedAdHelperFactory(adapterFactory);

        return new MoPubCacheableBannerAdRequest(adWrapper, adListenerAdapter);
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
    public void start() {
        adWrapper.loadAd();
    }

    @Override
    public void addListener(IBannerAdUnitListener listener) {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void handleReceivedAd(j_2 receiver) {
        receiver.onReceivedAd(adWrapper);
    }
}
