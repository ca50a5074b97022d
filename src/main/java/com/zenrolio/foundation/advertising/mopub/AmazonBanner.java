/*
 * Adapts an Amazon banner to MoPub on top of MoPubMediationBaseBanner. createAdRequest picks an ad
 * id from the server extras, builds an AmazonAdWrapper with an inner listener, and returns an
 * AdRequest that wraps the wrapper together with a fresh AmazonAdListenerAdapter. Each Amazon
 * callback goes first to that adapter, so listeners added through AdRequest.addListener see it,
 * and then to MoPub's banner listener when one is set. mAmazonAdView and mListenerAdapter are
 * replaced on each createAdRequest call and read by the inner listener when events arrive.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.zenrolio.foundation.advertising.amazon.AmazonAdListenerAdapter;
import com.zenrolio.foundation.advertising.amazon.AmazonAdWrapper;
import com.zenrolio.foundation.advertising.provider.IAdUnitListener;
import com.zenrolio.foundation.android.advertising.b.a.c;
import com.zenrolio.foundation.android.j.b_2;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.zenrolio.foundation.i.U;
import com.mopub.common.e.o;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class AmazonBanner extends MoPubMediationBaseBanner {

    private static final f log = h.a("MoPubAmazonAdListener");

    private static final String AD_UNIT_ID_KEY = "id";
    private static final String AD_UNIT_KINDLE_ID_KEY = "kindle_id";

    private static final String AD_ALLOW_728x90_KEY = "allow728x90";

    private AmazonAdWrapper mAmazonAdView;
    private AmazonAdListenerAdapter mListenerAdapter;

    public AmazonBanner() {
        super(log);
    }

    @Override
    protected c createAdRequest(Context context, U adSize,
                                                      Map<String, String> serverExtras,
                                                      U availableSpace) {
        String adId;
        // When b_2.a() is true, kindle_id wins if present; otherwise id is used. Example: extras
        // {id: X, kindle_id: K} give K in the first case and X otherwise; extras with neither key
        // make this method return null.
        if (b_2.a() && serverExtras.containsKey(AD_UNIT_KINDLE_ID_KEY)) {
            adId = serverExtras.get(AD_UNIT_KINDLE_ID_KEY);
        } else if (serverExtras.containsKey(AD_UNIT_ID_KEY)) {
            adId = serverExtras.get(AD_UNIT_ID_KEY);
        } else {
            return null;
        }

        // Only a present value that parses as true, ignoring case, enables 728x90; an absent key
        // or any other text gives false.
        boolean allow728x90 = serverExtras.containsKey(AD_ALLOW_728x90_KEY) &&
                Boolean.parseBoolean(serverExtras.get(AD_ALLOW_728x90_KEY));
        
        // Created before the wrapper because the inner listener forwards to mListenerAdapter; a
        // new adapter per call means listeners added to an earlier AdRequest stay with that
        // request.
        mListenerAdapter = new AmazonAdListenerAdapter();
        // context must be an Activity here, since the cast throws ClassCastException otherwise.
        mAmazonAdView = AmazonAdWrapper.create((Activity) context, new AdViewListener(), availableSpace, adSize, adId,
                allow728x90);
        return new AdRequest(mAmazonAdView, mListenerAdapter);
    }

    @Override
    protected void onInvalidate() {
        o.a(mAmazonAdView);
        // Null when createAdRequest returned before building a wrapper.
        if (mAmazonAdView != null) {
            mAmazonAdView.setListener(null);
            mAmazonAdView.destroy();
        }
    }

    @Override
    protected String getLabel() {
        return "AmazonMopubBanner";
    }

    private class AdViewListener implements AdListener {

        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            log.c("Amazon banner ad loaded successfully.");
            mListenerAdapter.onAdLoaded(ad, adProperties);
            if (mBannerListener != null) {
                mBannerListener.onBannerLoaded(mAmazonAdView);
            }
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {
            log.b("Failed to load Amazon ad with %s - %s", error.getCode().toString(), error.getMessage());
            mListenerAdapter.onAdFailedToLoad(ad, error);
            if (mBannerListener != null) {
                // Amazon NO_FILL maps to MoPub NETWORK_NO_FILL; every other code becomes
                // UNSPECIFIED.
                if (error.getCode() == AdError.ErrorCode.NO_FILL) {
                    mBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                } else {
                    mBannerListener.onBannerFailed(MoPubErrorCode.UNSPECIFIED);
                }
            }
        }

        @Override
        public void onAdExpanded(Ad ad) {
            log.a((Object) "Amazon banner ad expanded.");
            mListenerAdapter.onAdExpanded(ad);
            if (mBannerListener != null) {
                mBannerListener.onBannerExpanded();
            }
        }

        @Override
        public void onAdCollapsed(Ad ad) {
            log.a((Object) "Amazon banner ad collapsed.");
            mListenerAdapter.onAdCollapsed(ad);
            if (mBannerListener != null) {
                mBannerListener.onBannerCollapsed();
            }
        }

        @Override
        public void onAdDismissed(Ad ad) {
            // Dismissal reaches only the adapter; MoPub's listener gets no call for it.
            mListenerAdapter.onAdDismissed(ad);
        }
    }

    /**
     * Routes the request lifecycle to the wrapper and listener registration to the adapter;
     * handleReceivedAd gives the wrapper itself as the received view, the same object MoPub gets
     * on load.
     */
    public static class AdRequest implements c {

        private final AmazonAdWrapper amazonAdWrapper;
        private final AmazonAdListenerAdapter amazonAdListenerAdapter;

        public AdRequest(AmazonAdWrapper amazonAdWrapper, AmazonAdListenerAdapter amazonAdListenerAdapter) {
            this.amazonAdWrapper = amazonAdWrapper;
            this.amazonAdListenerAdapter = amazonAdListenerAdapter;
        }


        @Override
        public void destroy() {
            amazonAdWrapper.destroy();
        }

        @Override
        public void handleReceivedAd(com.zenrolio.foundation.android.advertising.b.a.f adReceiver) {
            adReceiver.onReceivedAd(amazonAdWrapper);
        }

        @Override
        public void start() {
            amazonAdWrapper.loadAd();
        }

        @Override
        public void addListener(IAdUnitListener adUnitListener) {
            amazonAdListenerAdapter.addListener(adUnitListener);
        }

    }
}
