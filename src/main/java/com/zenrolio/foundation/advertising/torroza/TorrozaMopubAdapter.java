/*
 * MoPub banner mediation adapter for Torroza. createAdRequest receives the ad unit id as adUnitId
 * and combines it with the dcn server extra to build a Millennial-backed cacheable Torroza banner
 * request. getAdUnitIdKey names "position" as the key of that id.
 */
package com.zenrolio.foundation.advertising.torroza;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.TorrozaBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.millennial.MillennialCacheableBannerAdRequest;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

public class TorrozaMopubAdapter extends CustomMoPubMediationBaseBanner {

	private static final f log = h.a("TorrozaMopubAdapter");
	
	/**
	 * Protected constructor: only subclasses and classes in this package can create an instance.
	 */
	protected TorrozaMopubAdapter() {
		super(log);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
		return TorrozaBannerAdUnitConfiguration.class;
	}

	@Override
	protected String getAdUnitIdKey() {
		// Server-extras key for the ad unit id. This is the same key the Admob adapter reads as
		// the Torroza position.
		return "position";
	}

	@Override
	protected e createAdRequest(Context context, ba adSize,
			String adUnitId, ba bestSize) {
		// The cast throws ClassCastException if the dcn extra is present but is not a String.
		String dcn = (String)getServerExtras().get("dcn");
		return MillennialCacheableBannerAdRequest.createForTorroza(context,
				getExecutionContext(), adSize, adUnitId, dcn, getUserTargetingInformation());
	}

}
