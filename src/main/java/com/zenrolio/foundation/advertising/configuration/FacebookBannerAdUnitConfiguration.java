/*
 * Describes a Facebook Audience Network unit by placement id and one of four size kinds. The size
 * maps to a dp size and a readable id, and rebuilding show rate options returns a new instance
 * with the same id and size.
 */
package com.zenrolio.foundation.advertising.configuration;

import geometry.AdSizeDp;

@AdUnitProvider(name = "Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration
{
	private final AdSize adSize;
	
	public enum AdSize
	{
		Banner320x50,
		BannerHeight50,
		BannerHeight90,
		BannerInterstitial,
	}
	
	private AdSizeDp getAdSizeInDp()
	{
		// Banner320x50 and BannerHeight50 share the 320x50 dp size. The interstitial has no banner
		// size, so getActualAdSize returns null for it.
		switch (adSize)
		{
			case Banner320x50: return AdUnitConfiguration.ADSIZE_320x50;
			case BannerHeight50: return AdUnitConfiguration.ADSIZE_320x50;
			case BannerHeight90: return AdUnitConfiguration.ADSIZE_600x90;
			case BannerInterstitial: return null;
		default:
				break;
		}
		return null;
	}

	public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
	{
		this(adUnitId, adSize, AdUnitOptions.Default);
	}

	public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options)
	{
		super(adUnitId, options);
		if (adSize == null)
		{
			// The switch in getAdSizeInDp would throw NullPointerException on a null size, so it
			// is rejected here at construction.
			throw new UnsupportedOperationException("Cannot have null ad size");
		}
		this.adSize = adSize;
	}

	public static AdSize selectBestSize(AdSizeDp adSize)
	{
		// Heights of 90 dp or more pick the tall banner: a height of 100 gives BannerHeight90, and
		// 89 gives BannerHeight50.
		if (adSize.height >= 90)
		{
			return AdSize.BannerHeight90;
		}
		return AdSize.BannerHeight50;
	}

	@Override
	public AdSizeDp getActualAdSize()
	{
		return getAdSizeInDp();
	}
	
	public AdSize getAdSize()
	{
		return adSize;
	}

	@Override
	public String getId()
	{
		if (adSize == AdSize.Banner320x50)
		{
			return "Facebook ad 320x50";
		}
		else if (adSize == AdSize.BannerHeight50)
		{
			return "Facebook ad Height 50";
		}
		else if (adSize == AdSize.BannerHeight90)
		{
			return "Facebook ad Height 90";
		}
		else if (adSize == AdSize.BannerInterstitial)
		{
			return "Facebook ad Interstitial";
		}
		return "Facebook Unknown";
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds)
	{
		return new FacebookBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
	}
	
}
