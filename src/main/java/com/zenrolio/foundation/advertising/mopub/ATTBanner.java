/*
 * Adapts an ATT ad view banner to MoPub's custom event banner interface. loadBanner reads the ad
 * id, secret and category from the server extras, builds an ATandTAdWrapper that fills its parent,
 * attaches an inner listener and starts loading with initOrRefresh. The listener then reports
 * success, passing the wrapper as the banner view, or failure to the stored MoPub listener.
 * onInvalidate detaches that listener and destroys the wrapper.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;
import android.view.ViewGroup;

import com.att.ads.ATTAdView;
import com.att.ads.ATTAdViewError;
import com.zenrolio.foundation.advertising.att.ATandTAdWrapper;
import com.zenrolio.foundation.advertising.att.BaseATTAdViewListener;
import com.mopub.common.e.o;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class ATTBanner extends CustomEventBanner {

    private static final String AD_UNIT_ID_KEY = "id";
    private static final String APP_SECRET_KEY = "secret";
    private static final String APP_CATEGORY_KEY = "category";

    private static final String APP_UDID = "YOUR_ATT_APP_UDID";


    private ATandTAdWrapper mATandTAdView;
    private CustomEventBannerListener mBannerListener;

    @Override
    protected void loadBanner(Context context, CustomEventBannerListener bannerListener,
                              Map<String, Object> localExtras, Map<String, String> serverExtras) {

        // Stored first so both the configuration-failure branch below and the later asynchronous
        // callbacks can reach it.
        mBannerListener = bannerListener;

        // Only id and secret are required; a missing category yields null from get and is passed
        // to the wrapper as is.
        if (extrasAreValid(serverExtras)) {
            String adId = (String) serverExtras.get(AD_UNIT_ID_KEY);
            String adSecret = (String) serverExtras.get(APP_SECRET_KEY);
            String adCategory = (String) serverExtras.get(APP_CATEGORY_KEY);

            mATandTAdView = new ATandTAdWrapper(context, adId, adSecret, APP_UDID, adCategory);
            mATandTAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mATandTAdView.setAdViewListener(new AdViewListener(mATandTAdView));

            mATandTAdView.initOrRefresh();
        } else {
            // Fails at once, before any view is created, when id or secret is absent.
            mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    protected void onInvalidate() {
        o.a(mATandTAdView);
        // The field stays null when loadBanner took the failure branch, so this guard skips
        // cleanup then.
        if (mATandTAdView != null) {
            mATandTAdView.setAdViewListener(null);
            mATandTAdView.destroy();
        }
    }

    private boolean extrasAreValid(Map<String, String> serverExtras) {
        return serverExtras.containsKey(AD_UNIT_ID_KEY) &&
                serverExtras.containsKey(APP_SECRET_KEY);
    }

    private class AdViewListener extends BaseATTAdViewListener {

        public AdViewListener(ATTAdView adView) {
            super(adView);
        }

        @Override
        public void onSuccessLoaded() {
            if (mBannerListener != null) {
                mBannerListener.onBannerLoaded(mATandTAdView);
            }
        }

        @Override
        public void onErrorLoaded(ATTAdViewError e) {
            if (mBannerListener != null) {
                // Every ATT error maps to UNSPECIFIED; no detail from the error is passed on.
                mBannerListener.onBannerFailed(MoPubErrorCode.UNSPECIFIED);
            }
        }
    }
}
