/*
 * Custom-event banner adapter that switches on bid-driven banners from JSON server parameters.
 * createBannerAdRequest updates the shared BannerBidCoordinator's ad unit id and tag set, then
 * hands back a request whose factory asks the coordinator to build the ad later. getCandidateSizes
 * chooses banner sizes from which size ids appear in the request parameters.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import f.e.c.c.n.c.f.BannerAdRequest;
import f.e.c.c.n.c.f.BannerAdRequestFactory;
import f.e.c.c.n.d.k.BannerBidCoordinator;
import f.e.c.k.r.Logger;
import f.e.c.k.r.LoggerFactory;
import f.e.c.o.AdSize;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobAdapter extends BaseCustomEventBanner {

    /**
     * JSON keys, also read by the interstitial adapter.
     */
    public static final String TAGS_KEY = "tags";
    public static final String PRICE_KEY = "price";
    public static final String TOP_OF_STACK_KEY = "top";
    public static final String MOPUB_JS_TAG_AD_UNIT_ID_KEY = "mopub_id";

    private static final Logger log = LoggerFactory.getLogger("BidActivationAdmobAdapter");
    public static final AdSize[] CANDIDATE_SIZES_SMALL = {BaseAdmobEventBanner.ADSIZE_320x50};
    public static final AdSize[] CANDIDATE_SIZES_LARGE = {BaseAdmobEventBanner.ADSIZE_728x90};
    /**
     * Lists the leaderboard size first, ahead of the small banner.
     */
    public static final AdSize[] CANDIDATE_SIZES_ALL = {BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50};

    public BidActivationAdmobAdapter() {
        super(log);
    }

    @Override
    public BannerAdRequest createBannerAdRequest(Context context, AdSize requestedSize, JSONObject json, AdSize adSize) throws JSONException {
        // getString and getDouble throw JSONException when tags or price are missing, while a
        // missing top flag reads as false.
        String tags = json.getString(TAGS_KEY);
        // Only checks that a price is present; the value is not used
        json.getDouble(PRICE_KEY);
        boolean isTop = json.optBoolean(TOP_OF_STACK_KEY);

        final BannerBidCoordinator bidCoordinator = getBidCoordinator();

        // A top-of-stack entry sets the js-tag ad unit id and clears earlier tags, so only its own
        // tags and those of later non-top entries remain; non-top entries add to the existing set.
        if (isTop) {
            String jsTagAdUnitId = json.getString(MOPUB_JS_TAG_AD_UNIT_ID_KEY);
            bidCoordinator.logger.write("activate mopub ad unit %s", jsTagAdUnitId);
            bidCoordinator.mopubAdUnitId = jsTagAdUnitId;
            bidCoordinator.tags.clear();
        }

        // Add the comma-separated tags to the coordinator
        String[] tagArray = tags.split(",");
        for (String tag :
                tagArray) {
            tag = tag.trim();
            bidCoordinator.tags.add(tag);
        }

        // optString gives an empty string when "wait" is absent.
        String waitForName = json.optString("wait");
        return bidCoordinator.createRequest(
                waitForName,
                new BannerAdRequestFactory() {

                    @Override
                    public BannerAdRequest create() {
                        // Ad creation is deferred until the coordinator calls the factory; the
                        // cast expects the coordinator to return a BannerAdRequest.
                        return (BannerAdRequest) bidCoordinator.createAd(context);
                    }
                });
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }

    @Override
    public AdSize[] getCandidateSizes(JSONObject requestParameters) {
        // Both ids give CANDIDATE_SIZES_ALL, only id728x90 gives LARGE, and anything else,
        // including only id320x50, gives SMALL.
        boolean hasBigAd = requestParameters.has("id728x90");
        if (hasBigAd) {
            boolean hasSmallAd = requestParameters.has("id320x50");
            if (hasSmallAd) {
                return CANDIDATE_SIZES_ALL;
            }
            return CANDIDATE_SIZES_LARGE;
        }
        return CANDIDATE_SIZES_SMALL;
    }
}
