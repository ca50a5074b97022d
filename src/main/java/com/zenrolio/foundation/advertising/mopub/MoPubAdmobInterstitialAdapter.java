/*
 * Turns a JSON mediation parameter object into a MoPub interstitial request: the required id key
 * gives the ad unit and the optional wait key gives a bid tag. The bid coordinator then receives a
 * factory that builds a MoPubCacheableInterstitialAdRequest on demand.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;

import f.e.c.c.n.c.f.h_2;
import f.e.c.c.n.d.k.j_2;
import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAdmobInterstitialAdapter extends BaseCustomEventInterstitial {

    private static final e_2 log = g_2.a("MoPubAdmobInterstitialAdapter");

    public MoPubAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    public f.e.c.c.n.c.f.g_2 createInterstitialAdRequest(final Context context, JSONObject parameters) throws JSONException {
        final String adUnitId = parameters.getString("id");
        String bidTag = parameters.optString("wait");

        return getBidCoordinator().m(bidTag, new h_2() {
            @Override
            public f.e.c.c.n.c.f.g_2 create() {
                // The coordinator is cast to j_2, which throws ClassCastException if
                // getBidCoordinator returns another type; the context must also be an Activity,
                // because the request casts it.
                return MoPubCacheableInterstitialAdRequest.create(context, (j_2) getBidCoordinator(), adUnitId, getUserTargetingInformation(), getMediatedAdHelperFactory());
            }
        });
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return MoPubBannerAdUnitConfiguration.class;
    }

    @Override
    public boolean shouldFailNonPersonalizedAds() {
        return false;
    }
}
