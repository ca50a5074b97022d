/*
 * Holds the settings of the FlurryBanner ad unit, with a required AdSize that has a single
 * constant, BannerAd320x50.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.i.U;

@AdUnitProvider(name = "FlurryBanner")
public class FlurryBannerAdUnitConfiguration extends AdUnitConfiguration
{
	private final AdSize adSize;
	
	public static enum AdSize
	{
		BannerAd320x50,
	}

	public FlurryBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
	{
		this(adUnitId, adSize, AdUnitOptions.Default);
	}
	
	public FlurryBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options)
	{
		super(adUnitId, options);
		// Null is rejected, so getId and getAdSizeInDp only ever see BannerAd320x50.
		if (adSize == null)
			throw new UnsupportedOperationException("Cannot have null ad size");
		this.adSize = adSize;
	}

	/**
	 * Returns a new instance with the same id and size and the options built by
	 * reconfigureWithOptions.
	 */
	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int priority)
	{
		return new FlurryBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, priority));
	}

	@Override
	public String getId()
	{
		return adSize == AdSize.BannerAd320x50 ? "Flurry 320x50" : "Flurry Unknown";
	}
	
	@Override
	public U getActualAdSize()
	{
		return getAdSizeInDp();
	}
	
	private U getAdSizeInDp() 
	{
	    switch (adSize) 
	    {
	    case BannerAd320x50:
	    	return ADSIZE_320x50;
		// With BannerAd320x50 as the only constant, this branch is not reached.
		default:
		    return null;
		}
	}

	public AdSize getAdSize()
	{
		return adSize;
	}
}
