/*
 * Mediation banner adapter for AolBannerAdUnitConfiguration. createAdRequest reads an optional app
 * name from the server extras and builds an AolCacheableBannerAdRequest with the ad unit id and
 * originalAdSize.
 */
package com.zenrolio.foundation.advertising.aol;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AolBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

import java.util.Map;

public class AolMopubAdapter extends CustomMoPubMediationBaseBanner
{
	
	private static final f log = h.a("AolMopubAdapter");

	protected AolMopubAdapter()
	{
		super(log);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getMediatedAdType()
	{
		return AolBannerAdUnitConfiguration.class;
	}

	@Override
	protected e createAdRequest(Context context, ba originalAdSize, String adUnitId, ba actualAdSize)
	{
		Map<String, String> serverExtras = getServerExtras();
		// Only a missing key selects the default name; a key present with a null value yields null
		// as the app name.
		String appName = serverExtras.containsKey(AolCacheableBannerAdRequest.APP_NAME_KEY) ?
			serverExtras.get(AolCacheableBannerAdRequest.APP_NAME_KEY) : "Example Studio Android";
		
		return AolCacheableBannerAdRequest.create(context, appName, adUnitId, originalAdSize);
	}

}
