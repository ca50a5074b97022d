/*
 * Holds the settings of the MetapsBanner ad unit: a required AdSize that sets the id label and
 * reported size, and an AdMode that MetapsAdUnitFactory passes on when building the view.
 * AdMode.getMode parses the mode text that MetapsAdmobAdapter reads from its server config.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.i.U;

@AdUnitProvider(name = "MetapsBanner")
public class MetapsBannerAdUnitConfiguration extends AdUnitConfiguration
{
	private final AdSize adSize;
	private AdMode mode;
	
	public static final AdMode DEFAULT_AD_MODE = AdMode.Banner;
	
	public static enum AdSize
	{
		Default, Large, Landscape, 
	}
	
	public static enum AdMode
	{
		Banner, Icon;
		
		/**
		 * Matches ignoring case, so "icon" gives Icon; null or any other text throws
		 * IllegalArgumentException.
		 */
		public static AdMode getMode(String value)
		{
			AdMode result;
			if (Banner.name().equalsIgnoreCase(value))
		    {
				result = Banner;
		    }
			else if (Icon.name().equalsIgnoreCase(value))
		    {
				result = Icon;
		    }
			else
			{
				throw new IllegalArgumentException("No AdMode specified for this string");
			}
			return result;
		}
	}

	public MetapsBannerAdUnitConfiguration(String adUnitId, AdSize type, AdMode mode)
	{
		this(adUnitId, type, mode, AdUnitOptions.Default);
	}
	
	public MetapsBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdMode mode, AdUnitOptions options)
	{
		super(adUnitId, options);
		// Only adSize is checked; mode is stored as given.
		if (adSize == null)
			throw new UnsupportedOperationException("Cannot have null ad size");
		this.adSize = adSize;
		this.mode = mode;
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int priority)
	{
		return new MetapsBannerAdUnitConfiguration(getAdUnitId(), adSize, mode, reconfigureWithOptions(showRate, priority));
	}

	@Override
	public String getId()
	{
		return adSize == AdSize.Default ? "Metaps 320x50 Default" :
				adSize == AdSize.Large ? "Metaps 320x100 Large" :
				adSize == AdSize.Landscape ? "Metaps 480x60 Landscape" :
				"Metaps Unknown";
	}
	
	@Override
	public U getActualAdSize()
	{
		return getAdSizeInDp();
	}

	/**
	 * Large and Landscape build new values matching the 320x100 and 480x60 labels in getId; the
	 * default branch is reached by no current constant.
	 */
	private U getAdSizeInDp() 
	{
	    switch (adSize) 
	    {
	    case Default:
	    	return ADSIZE_320x50;
		case Large:
			return new U(320, 100);
		case Landscape:
			return new U(480, 60);
		default:
		    return null;
		}
	}
	
	public AdSize getAdSize()
	{
		return adSize;
	}

	public AdMode getMode()
	{
		return mode;
	}
}
