/*
 * AdMob custom-event banner that serves Torroza ads through the Millennial request factory. The
 * base class supplies the activity, the requested size and the server JSON. createBannerAdRequest
 * reads position and dcn from that JSON and builds a cacheable Millennial banner request, or
 * returns p.a when Millennial cannot display ads.
 */
package com.zenrolio.foundation.advertising.torroza;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.TorrozaBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.millennial.MillennialAdProvider;
import com.zenrolio.foundation.advertising.millennial.MillennialCacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.a.a.p;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

import org.json.JSONException;
import org.json.JSONObject;

public class TorrozaAdmobCustomAdapter extends BaseCustomEventBanner {

	private static final f log = h.a("TorrozaAdmobCustomAdapter");
	
	/**
	 * 728x90 and 320x50 are offered for every server configuration, because getCandidateSizes
	 * ignores serverData.
	 */
	public static final ba[] CANDIDATE_SIZES_ALL = new ba[] { ADSIZE_728x90, ADSIZE_320x50 };
	
	public TorrozaAdmobCustomAdapter() {
		super(log);
	}

	@Override
	protected ba[] getCandidateSizes(JSONObject serverData) {
		return CANDIDATE_SIZES_ALL;
	}

	@Override
	protected e createBannerAdRequest(Activity activity, ba adSize, JSONObject serverData, ba bestSize) throws JSONException {
		// This is checked on each request as well as at registration, so p.a is returned whenever
		// Millennial is unavailable at request time.
		if (!MillennialAdProvider.canDisplayAds()) {
			return p.a;
		}
		
		// position is required, since getString throws JSONException when it is missing. dcn is
		// read with optString and does not throw.
		String position = serverData.getString("position");
		String dcn = serverData.optString("dcn");
		// The same Millennial request factory serves the MoPub adapter, so both mediation paths
		// build identical Torroza requests.
		return MillennialCacheableBannerAdRequest.createForTorroza(activity,
				getExecutionContext(), adSize, position, dcn, getUserTargetingInformation());
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		return TorrozaBannerAdUnitConfiguration.class;
	}
}
