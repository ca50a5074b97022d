/*
 * Holds an AppLovin banner ad unit id, an optional Amazon ad unit id and a size class. The size
 * class decides the reported dp size, and all three values carry over unchanged when the show rate
 * options are rebuilt.
 */
package com.zenrolio.foundation.advertising.configuration;

import geometry.AdSizeDp;

@AdUnitProvider(name = "AppLovin")
public class AppLovinBannerAdUnitConfiguration extends AdUnitConfiguration
{
	private final String amazonAdUnitId;
	private final AdSizeClass adSizeClass;
	
	public AppLovinBannerAdUnitConfiguration(String adUnitId, AdSizeClass adSizeClass)
	{
		// This constructor leaves the Amazon ad unit id null, so getAmazonAdUnitId returns null
		// for such units.
		this(adUnitId, null, adSizeClass, AdUnitOptions.Default);
	}
	
	@Override
	public AdSizeDp getActualAdSize()
	{
		// Only BANNER maps to 320x50; any other value, null included, reports 728x90.
		return adSizeClass == AdSizeClass.BANNER ? AdUnitConfiguration.ADSIZE_320x50 : AdUnitConfiguration.ADSIZE_728x90; 
	}
	
	public String getAmazonAdUnitId()
	{
		return amazonAdUnitId;
	}

	@Override
	public String getId()
	{
		return "AppLovin";
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds)
	{
		return new AppLovinBannerAdUnitConfiguration(getAdUnitId(), amazonAdUnitId, adSizeClass, reconfigureWithOptions(showRate, softTimeoutSeconds));
	}

	public AppLovinBannerAdUnitConfiguration(String adUnitId, String amazonAdUnitId, AdSizeClass adSizeClass)
	{
		this(adUnitId, amazonAdUnitId, adSizeClass, AdUnitOptions.Default);
	}
	
	public AppLovinBannerAdUnitConfiguration(String adUnitId, String amazonAdUnitId, AdSizeClass adSizeClass, AdUnitOptions options)
	{
		super(adUnitId, options);
		this.amazonAdUnitId = amazonAdUnitId;
		this.adSizeClass = adSizeClass;
	}
}
