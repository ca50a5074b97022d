/*
 * A MoPub mediation banner that serves Millennial ads. It reports
 * MillennialBannerAdUnitConfiguration as its mediated type and builds each request through
 * MillennialCacheableBannerAdRequest.createForMillennial, using the execution context and
 * targeting supplied by the base class. The inventory hash from mediation becomes the position
 * argument of the Millennial wrapper.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

public class MillennialMopubAdapter extends CustomMoPubMediationBaseBanner {

	private static final f log = h.a("MillennialMopubAdapter");

	protected MillennialMopubAdapter() {
		super(log);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
		// Tells the base class which configuration type this adapter mediates.
		return MillennialBannerAdUnitConfiguration.class;
	}

	@Override
	protected e createAdRequest(Context context, ba adSize, String inventoryHash, ba originalAdSize) {
		// originalAdSize is not used. createForMillennial passes no site id, so the Torroza path is
		// never taken from here.
		return MillennialCacheableBannerAdRequest.createForMillennial(context, getExecutionContext(), adSize, inventoryHash, getUserTargetingInformation());
	}
}
