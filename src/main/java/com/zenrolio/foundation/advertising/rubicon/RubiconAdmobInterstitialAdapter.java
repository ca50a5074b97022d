/*
 * Interstitial counterpart of the banner adapter. It reads one ID under key "id" with no size and
 * turns it into an RFMAdRequest. That request is wrapped in a cacheable interstitial request using
 * the base's execution context and bid coordinator.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.g;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.syrodex.sdk.RFMAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconAdmobInterstitialAdapter extends BaseCustomEventInterstitial {
    private static final f log = h.b("RubiconAdmobInterstitialAdapter");

    public RubiconAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    protected g createInterstitialAdRequest(Activity activity, JSONObject parameterObject) throws JSONException {
        RFMAdRequest requestParameters = createRequestParameters(parameterObject, getUserTargetingInformation());
        // Always passed as not fast-lane, even when the stored fast-lane request was selected.
        boolean isFastlane = false;
        return RubiconCacheableInterstitialAdRequest.create(activity, getExecutionContext(), getBidCoordinator(), requestParameters, isFastlane);
    }

    public static RFMAdRequest createRequestParameters(JSONObject parameterObject, IUserTargetingInformation userTargetingInformation) throws JSONException {
        // Throws JSONException when "id" is missing; account_id is optional.
        String adId = parameterObject.getString("id");
        String accountId = parameterObject.optString("account_id");
        // "fastlane" skips account ID and targeting and takes the interstitial wrapper's stored
        // request. Any other value becomes the app ID of a new request.
        return adId.equals("fastlane")
                ? RubiconInterstitialAdWrapper.getCurrentFastlaneAdRequest()
                : RubiconInterstitialAdWrapper.createRequest(accountId, adId, userTargetingInformation);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType() {
        return RubiconAdUnitConfiguration.class;
    }
}
