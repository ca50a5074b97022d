/*
 * Supplies AdMob banner requests to a mediation custom event. The constructor hands this class's
 * logger to the base class, and getAdType reports the AdMob banner unit configuration. Each
 * request is built from the context, the requested size and the ad unit id read from the extras
 * JSON.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import logging.LogLevel;
import logging.LogManager;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import adrequest.BannerAdRequest;

public class AdmobCustomAdmobAdapter extends BaseCustomEventBanner {
    private static final Logger log = LogManager.getLogger("AdmobCustomAdmobAdapter", LogLevel.Info);

    public AdmobCustomAdmobAdapter() {
        super(log);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }

    @Override
    public BannerAdRequest createBannerAdRequest(Context context, AdSize adSize,
                                                 JSONObject extras) throws JSONException {
        // getString throws JSONException when extras has no "id" key, so a missing unit id fails
        // here instead of producing a request.
        return AdmobCacheableBannerAdRequest.create(context, extras.getString("id"), adSize);
    }
}
