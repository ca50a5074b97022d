/*
 * Adapts a Facebook Audience Network banner to MoPub on top of MoPubMediationBaseBanner.
 * createAdRequest needs an id extra, chooses a banner height from the available space, and returns
 * an AdRequest around a FacebookAdWrapper and a FacebookAdListenerAdapter. The inner AdListener
 * logs each event, forwards it to that adapter and then to MoPub's banner listener when one is
 * set. The view handed on, both to MoPub and to an ad receiver, is the wrapper's getView().
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.facebook.FacebookAdWrapper;
import com.zenrolio.foundation.advertising.facebook.FacebookAdListenerAdapter;
import com.zenrolio.foundation.advertising.provider.IAdUnitListener;
import com.zenrolio.foundation.android.advertising.b.a.c;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.zenrolio.foundation.i.U;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class FacebookBanner extends MoPubMediationBaseBanner {

    private static final f log = h.a("MoPubFacebookAdListener");

    private static final String AD_UNIT_ID_KEY = "id";
    private FacebookAdWrapper mFacebookWrapper;
    private FacebookAdListenerAdapter mListenerAdapter;

    public FacebookBanner() {
        super(log);
    }

    static {
        // Runs once when the class is loaded, so both test devices are registered with the
        // Facebook SDK before any banner is requested.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2");
    }

    @Override
    protected c createAdRequest(Context context, U adSize,
                                                      Map<String, String> serverExtras,
                                                      U availableSpace) {
        if (serverExtras.containsKey(AD_UNIT_ID_KEY)) {
            String adId = serverExtras.get(AD_UNIT_ID_KEY);
            // Only the threshold of 90 on availableSpace.a matters: a value of 100 or 90 gives
            // BANNER_HEIGHT_90, while 89 or 50 gives BANNER_HEIGHT_50.
            AdSize size = availableSpace.a >= 90 ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
            mFacebookWrapper = new FacebookAdWrapper(context, adId, size);
            mListenerAdapter = new FacebookAdListenerAdapter();
            mFacebookWrapper.setAdListener(new AdListener());
            // AdListener reports to MoPub and passes each event on to the adapter, which holds the
            // IAdUnitListener instances added through AdRequest.
            return new AdRequest(mFacebookWrapper, mListenerAdapter);
        }

        // With no id extra, returns null without building anything, leaving fields from any
        // earlier call unchanged.
        return null;
    }

    @Override
    protected String getLabel() {
        return "FacebookMopubBanner";
    }

    @Override
    protected void onInvalidate() {
        // The guard covers the case where createAdRequest never built a wrapper.
        if (mFacebookWrapper != null) {
            mFacebookWrapper.setAdListener(null);
            mFacebookWrapper.destroy();
        }
    }

    private class AdListener implements com.facebook.ads.AdListener {

        @Override
        public void onError(Ad ad, AdError error) {
            // The %d placeholder receives the int code from getErrorCode.
            log.b("Failed to load Facebook ad with %d - %s", error.getErrorCode(), error.getErrorMessage());
            mListenerAdapter.onError(ad, error);
            if (mBannerListener != null) {
                // 1001: no fill
                if (error.getErrorCode() == 1001) {
                    mBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                } else {
                    mBannerListener.onBannerFailed(MoPubErrorCode.UNSPECIFIED);
                }
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            log.c("Facebook banner ad loaded successfully.");
            mListenerAdapter.onAdLoaded(ad);
            if (mBannerListener != null) {
                // MoPub gets the wrapper's view, the same view AdRequest.handleReceivedAd passes
                // to a receiver.
                mBannerListener.onBannerLoaded(mFacebookWrapper.getView());
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            log.c("Facebook banner clicked.");
            mListenerAdapter.onAdClicked(ad);
            if (mBannerListener != null) {
                mBannerListener.onBannerClicked();
            }
        }
    }

    /**
     * Private, so outside code reaches it only through the c interface that createAdRequest
     * returns.
     */
    private static class AdRequest implements c {

        private final FacebookAdWrapper facebookAdWrapper;
        private final FacebookAdListenerAdapter facebookListenerAdapter;

        public AdRequest(FacebookAdWrapper facebookAdWrapper, FacebookAdListenerAdapter facebookListenerAdapter) {
            this.facebookAdWrapper = facebookAdWrapper;
            this.facebookListenerAdapter = facebookListenerAdapter;
        }


        @Override
        public void destroy() {
            facebookAdWrapper.destroy();
        }

        @Override
        public void handleReceivedAd(com.zenrolio.foundation.android.advertising.b.a.f adReceiver) {
            adReceiver.onReceivedAd(facebookAdWrapper.getView());
        }

        @Override
        public void start() {
            facebookAdWrapper.loadAd();
        }

        @Override
        public void addListener(IAdUnitListener adUnitListener) {
            facebookListenerAdapter.addListener(adUnitListener);
        }

    }
}
