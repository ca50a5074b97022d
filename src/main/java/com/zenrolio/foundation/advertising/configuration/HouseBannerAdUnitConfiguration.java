/*
 * Holds the settings of the HouseBanner ad unit, which adds no fields of its own, so only the id
 * and options from AdUnitConfiguration are carried.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.i.U;

@AdUnitProvider(name = "HouseBanner")
public class HouseBannerAdUnitConfiguration extends AdUnitConfiguration
{
	public HouseBannerAdUnitConfiguration(String adUnitId)
	{
		this(adUnitId, AdUnitOptions.Default);
	}
	
	public HouseBannerAdUnitConfiguration(String adUnitId, AdUnitOptions options)
	{
		super(adUnitId, options);
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int priority)
	{
		return new HouseBannerAdUnitConfiguration(getAdUnitId(), reconfigureWithOptions(showRate, priority));
	}

	@Override
	public String getId()
	{
		return "House AutoSize";
	}
	
	/**
	 * Builds a new U(455, 55) on every call rather than sharing a constant.
	 */
	@Override
	public U getActualAdSize()
	{
		return new U(455.0f, 55.0f);
	}

}
