/*
 * Interstitial counterpart of BidActivationAdmobAdapter: it parses the same JSON keys, updates the
 * shared InterstitialBidCoordinator's ad unit id and tag set, and returns the request from
 * createRequest with a factory that builds the ad on demand. getAdType reports the same banner
 * configuration class as the banner adapter.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import f.e.c.c.n.c.f.InterstitialAdRequest;
import f.e.c.c.n.c.f.InterstitialAdRequestFactory;
import f.e.c.c.n.d.k.InterstitialBidCoordinator;
import f.e.c.k.r.Logger;
import f.e.c.k.r.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobInterstitialAdapter extends BaseCustomEventInterstitial {
    private static final Logger log = LoggerFactory.getLogger("BidActivationAdmobInterstitialAdapter");

    public BidActivationAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    public InterstitialAdRequest createInterstitialAdRequest(Context context, JSONObject json) throws JSONException {
        // Missing tags or price throw JSONException; a missing top flag reads as false.
        String tags = json.getString(BidActivationAdmobAdapter.TAGS_KEY);
        // Only checks that a price is present; the value is not used
        json.getDouble(BidActivationAdmobAdapter.PRICE_KEY);
        boolean isTop = json.optBoolean(BidActivationAdmobAdapter.TOP_OF_STACK_KEY);

        InterstitialBidCoordinator bid = getBidCoordinator();

        // A top entry sets the js-tag ad unit id and clears existing tags before its own are
        // added; otherwise tags accumulate.
        if (isTop) {
            String jsTagAdUnitId = json.getString(BidActivationAdmobAdapter.MOPUB_JS_TAG_AD_UNIT_ID_KEY);
            bid.logger.write("activate mopub ad unit %s", jsTagAdUnitId);
            bid.mopubAdUnitId = jsTagAdUnitId;
            bid.tags.clear();
        }

        // Add the comma-separated tags to the coordinator
        String[] tagArray = tags.split(",");
        for (String tag :
                tagArray) {
            tag = tag.trim();
            bid.tags.add(tag);
        }

        // Empty string when "wait" is absent.
        String waitForName = json.optString("wait");
        return bid.createRequest(
                waitForName,
                new InterstitialAdRequestFactory() {

                    @Override
                    public InterstitialAdRequest create() {
                        // Runs only when the coordinator invokes the factory, and the cast expects
                        // an InterstitialAdRequest.
                        return (InterstitialAdRequest) bid.createAd(context);
                    }
                });
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }
}
