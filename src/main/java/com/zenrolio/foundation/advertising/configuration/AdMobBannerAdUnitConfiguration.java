/*
 * Describes an AdMob banner unit by ad unit id and AdSize, mapping fixed presets and smart sizes
 * to dp sizes and readable ids. Each reconfigure method returns a new instance with the same id
 * and size and rebuilt options.
 */
package com.zenrolio.foundation.advertising.configuration;

import geometry.AdSizeDp;

@AdUnitProvider(name = "AdMob")
public class AdMobBannerAdUnitConfiguration extends MediatorAdUnitConfiguration
{
	private final AdSize adSize;
	

	/**
	 * The constructors are private, so instances come only from the three presets or from
	 * createSmartSize; getId depends on this when it compares presets by reference.
	 */
	public static class AdSize
	{
		public static final AdSize BannerAd320x50 = new AdSize(320, 50);
		public static final AdSize BannerAd468x60 = new AdSize(468, 60);
		public static final AdSize BannerAd728x90 = new AdSize(728, 90);
		
		private final int width;
		private final int height;
		private final boolean smart;

		public int getHeight()
		{
			return height;
		}
		
		public int getWidth()
		{
			return width;
		}
		
		public boolean isSmart()
		{
			return smart;
		}

		private AdSize(int width, int height)
		{
			this(width, height, false);
		}

		private AdSize(int width, int height, boolean smart)
		{
			this.width = width;
			this.height = height;
			this.smart = smart;
		}
	}

	public static AdMobBannerAdUnitConfiguration.AdSize createSmartSize(AdSizeDp space)
	{
		// Fractional dp values are truncated by the int casts: a 411.4 x 50.9 space becomes a 411
		// x 50 smart size.
		return new AdMobBannerAdUnitConfiguration.AdSize((int)space.width, (int)space.height, true);
	}

	public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
	{
		this(adUnitId, adSize, AdUnitOptions.Default);
	}

	private AdSizeDp getAdSizeInDp()
	{
		return new AdSizeDp(adSize.getWidth(), adSize.getHeight());
	}
	
	public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options)
	{
		super(adUnitId, options);
		this.adSize = adSize;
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
		// The reference checks run first, so a smart size whose dimensions happen to be 320 x 50
		// still falls through to the smart id.
		if (adSize == AdSize.BannerAd320x50)
		{
			return "AdMob Banner";
		}
		else if (adSize == AdSize.BannerAd468x60)
		{
			return "AdMob IAB Banner";
		}
		else if (adSize == AdSize.BannerAd728x90)
		{
			return "AdMob IAB Leaderboard";
		}
		else if (adSize.isSmart())
		{
			return "AdMob Smart Banner";
		}
		return "AdMob Unknown";
	}

	@Override
	public AdUnitConfiguration optimizedForSpace(AdSizeDp space)
	{
		AdSizeDp size = getAdSizeInDp();
		return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithSize(size));
	}

	@Override
	public MediatorAdUnitConfiguration reconfigureWithName(String newName)
	{
		// Keeps the show rate, soft timeout and fixed size of the current options and replaces
		// only the name.
		AdUnitOptions options = new AdUnitOptions(newName, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
		return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds)
	{
		return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
	}
}
