/*
 * Builds cacheable banner requests for a mediation base banner, reading settings from the server
 * extras map returned by getServerExtras on each request. createAdRequest passes the ad unit id,
 * both ad sizes, a floor price, a 728x90 flag and the user targeting data to
 * AmazonCacheableBannerAdRequest.create.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.k.b_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

import java.util.Map;

public class AmazonMopubAdapter extends CustomMoPubMediationBaseBanner
{
	private static final f log = h.a("AmazonMopubAdapter");

	public AmazonMopubAdapter()
	{
		super(log);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getMediatedAdType()
	{
		return AmazonBannerAdUnitConfiguration.class;
	}

	@Override
	protected String extractAdUnitId(Map<String, String> serverExtras)
	{
		// "kindle_id" is used only when b_2.a() is true and that key is present. Otherwise "id" is
		// used, and null is returned when neither key exists.
		if (b_2.a() && serverExtras.containsKey("kindle_id"))
			return serverExtras.get("kindle_id");
		if (serverExtras.containsKey("id"))
			return serverExtras.get("id");
		return null;
	}

	@Override
	protected e createAdRequest(Context context, ba originalAdSize, String adUnitId, ba actualAdSize)
	{
		Map<String, String> serverExtras = getServerExtras();

		return AmazonCacheableBannerAdRequest.create(
			context, originalAdSize, adUnitId, actualAdSize,
			extractFloor(serverExtras), extractAllow728x90(serverExtras),
			getUserTargetingInformation());
	}

	private boolean extractAllow728x90(Map<String, String> serverExtras)
	{
		// A missing key gives false. A present value counts only if Boolean.parseBoolean accepts
		// it, so "TRUE" is true but "yes" or "1" are false.
		return serverExtras.containsKey("allow728x90") &&
			Boolean.parseBoolean(serverExtras.get("allow728x90"));
	}

	/**
	 * For example, "0.5" yields 0.5. A missing key yields 0.0, and so does a value that fails to
	 * parse, after the error is logged.
	 */
	private double extractFloor(Map<String, String> serverExtras)
	{
		if (serverExtras.containsKey("floor"))
		{
			try
			{
				return Double.parseDouble(serverExtras.get("floor"));
			}
			catch (NumberFormatException ex)
			{
				log.a("Error parsing Amazon floor price value", ex);
			}
		}

		return 0.0;
	}
}
