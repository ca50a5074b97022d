/*
 * Holds the settings of the BuzzCityBanner ad unit, whose one extra field, a required AdSize,
 * drives both the id label and the reported ad size.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.i.U;

@AdUnitProvider(name = "BuzzCityBanner")
public class BuzzCityBannerAdUnitConfiguration extends AdUnitConfiguration
{
	private final AdSize adSize;
	
	public static enum AdSize
	{
		BannerAd320x50,
		BannerAdSizeCustom,
	}

	public BuzzCityBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
	{
		this(adUnitId, adSize, AdUnitOptions.Default);
	}
	
	public BuzzCityBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options)
	{
		super(adUnitId, options);
		// A null size is rejected here, so the switch in getAdSizeInDp never sees null.
		if (adSize == null)
			throw new UnsupportedOperationException("Cannot have null ad size");
		this.adSize = adSize;
	}

	/**
	 * Builds a copy with the same id and size and the options from reconfigureWithOptions.
	 */
	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int priority)
	{
		return new BuzzCityBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, priority));
	}

	@Override
	public String getId()
	{
		return adSize == AdSize.BannerAd320x50 ? "BuzzCity 320x50" :
				adSize == AdSize.BannerAdSizeCustom ? "BuzzCity Custom" :
				"BuzzCity Unknown";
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
			// The custom size reports a new U(0, 0) on each call; the default branch is reached by
			// no current constant, since both are listed.
			case BannerAdSizeCustom:
				return new U(0, 0);
		default:
		    return null;
		}
	}

	public AdSize getAdSize()
	{
		return adSize;
	}
}
