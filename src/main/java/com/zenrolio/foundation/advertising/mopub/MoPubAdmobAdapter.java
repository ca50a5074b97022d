/*
 * Turns a JSON mediation parameter object into a MoPub banner request for one ad size.
 * createBannerAdRequest reads the ad unit id for the requested size and an optional bid tag. It
 * then hands the bid coordinator a factory that builds a MoPubCacheableBannerAdRequest only when
 * its create is called. getCandidateSizes chooses which sizes to offer from which id keys are
 * present.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;

import f.e.c.c.n.c.f.f_2;
import f.e.c.k.o;
import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;
import f.e.c.o.z0;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAdmobAdapter extends BaseCustomEventBanner {

    private static final e_2 log = g_2.a("MoPubAdmobAdapter");

    public static final z0[] CANDIDATE_SIZES_SMALL = {BaseAdmobEventBanner.ADSIZE_320x50};
    public static final z0[] CANDIDATE_SIZES_LARGE = {BaseAdmobEventBanner.ADSIZE_728x90};
    public static final z0[] CANDIDATE_SIZES_ALL = {BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50};

    public MoPubAdmobAdapter() {
        super(log);
    }

    @Override
    public f.e.c.c.n.c.f.e_2 createBannerAdRequest(
            final Context context,
            final z0 adSizeDp,
            JSONObject parameters,
            final z0 forcedSizeDp) throws JSONException {

        // getString throws JSONException when the key built from adSizeDp is absent, so each
        // offered size needs its own id entry.
        final String adUnitId = parameters.getString(o.d("id", (int) adSizeDp.b, "x", (int) adSizeDp.a));

        // optString yields an empty string when there is no wait key.
        String bidTag = parameters.optString("wait");
        return getBidCoordinator().m(bidTag, new f_2() {
            @Override
            public f.e.c.c.n.c.f.e_2 create() {
                return MoPubCacheableBannerAdRequest.create(
                        context,
                        getBidCoordinator(),
                        adUnitId,
                        getUserTargetingInformation(),
                        adSizeDp,
                        getMediatedAdHelperFactory());
            }
        });
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return MoPubBannerAdUnitConfiguration.class;
    }

    @Override
    public z0[] getCandidateSizes(JSONObject parameters) {
        boolean has728 = parameters.has("id728x90");
        boolean has320 = parameters.has("id320x50");
        // Both keys give both sizes, 728x90 first; only id728x90 gives 728x90; anything else,
        // including neither key, gives 320x50.
        return has728 ? has320 ? CANDIDATE_SIZES_ALL : CANDIDATE_SIZES_LARGE : CANDIDATE_SIZES_SMALL;
    }

    @Override
    public boolean shouldFailNonPersonalizedAds() {
        return false;
    }
}
