/*
 * Banner custom event that lists candidate sizes from the JSON keys present. createBannerAdRequest
 * builds an RFMAdRequest from the JSON parameters for the chosen size. It then wraps that request
 * in a cacheable banner request tied to the base's execution context and bid coordinator.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.g.n;
import com.zenrolio.foundation.k.ba;
import com.syrodex.sdk.RFMAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a GoogleAds mediation adapter for Rubicon ads, used as a custom event banner.
 * The parameters are a JSON object holding the ad ID per ad size (key "id" followed by the size, e.g. "id320x50";
 * the value "fastlane" selects the current fast-lane request) and an optional "account_id".
 */
public class RubiconAdmobAdapter extends BaseCustomEventBanner {
    private static final f log = h.b("RubiconAdmobAdapter");

    public static final ba[] CANDIDATE_SIZES_SMALL = new ba[]{ADSIZE_320x50};
    public static final ba[] CANDIDATE_SIZES_LARGE = new ba[]{ADSIZE_728x90};
    public static final ba[] CANDIDATE_SIZES_ALL = new ba[]{ADSIZE_728x90, ADSIZE_320x50};

    public RubiconAdmobAdapter() {
        super(log);
    }

    @Override
    protected ba[] getCandidateSizes(JSONObject adParams) {
        // With both id728x90 and id320x50, both sizes are returned, larger first; with only
        // id728x90, the large size. Otherwise, including when neither key is present, the small
        // size.
        return adParams.has("id728x90")
                ? adParams.has("id320x50")
                ? CANDIDATE_SIZES_ALL
                : CANDIDATE_SIZES_LARGE
                : CANDIDATE_SIZES_SMALL;
    }

    @Override
    protected e createBannerAdRequest(Activity activity, ba adSize, JSONObject parameterObject, ba candidateAdSize) throws JSONException {
        RFMAdRequest requestParameters = createRequestParameters(parameterObject, adSize, getUserTargetingInformation());
        // Always passed as not fast-lane, even when the JSON selected the stored fast-lane
        // request.
        boolean isFastlane = false;
        return RubiconCacheableBannerAdRequest.create(activity, getExecutionContext(), getBidCoordinator(), requestParameters, isFastlane);
    }

    public static RFMAdRequest createRequestParameters(JSONObject parameterObject, ba adSize, IUserTargetingInformation userTargetingInformation) throws JSONException {
        // The key is built with n.a from adSize.b and adSize.a; getString throws JSONException
        // when the JSON has no ID for that size.
        String adId = parameterObject.getString(n.a("id", (int) adSize.b, "x", (int) adSize.a));
        String accountId = parameterObject.optString("account_id");
        // The fast-lane branch ignores accountId and targeting, and yields null if no fast-lane
        // request was stored on the banner wrapper.
        return adId.equals("fastlane")
                ? RubiconBannerAdWrapper.getCurrentFastlaneAdRequest()
                : RubiconBannerAdWrapper.createRequest(accountId, adId, adSize, userTargetingInformation);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return RubiconAdUnitConfiguration.class;
    }
}
