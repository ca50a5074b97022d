/*
 * Adapts MoPub banner callbacks to the generic events of BannerAdUnitListenerAdapterBase. A load
 * becomes onReceivedAd, and a failure becomes onAdFailure with a message from
 * MoPubAdWrapper.formatFailureMessage. Click, expand and collapse map one to one. The constructor
 * registers the adapter on the given view, so constructing it is enough to start receiving
 * callbacks.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;

public class MoPubAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements MoPubView.BannerAdListener {

    private static final e_2 log = g_2.a("MoPubAdListener");

    public MoPubAdListenerAdapter(MoPubView bannerView) {
        bannerView.setBannerAdListener(this);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        onAdClicked();
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        onAdCollapsed();
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        onAdExpanded();
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        onAdFailure(MoPubAdWrapper.formatFailureMessage(errorCode));
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        onReceivedAd();
    }
}
