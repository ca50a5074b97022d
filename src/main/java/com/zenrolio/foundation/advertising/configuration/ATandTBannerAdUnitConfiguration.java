/*
 * Holds the settings of the ATandTBanner ad unit. These are the id and options kept by
 * AdUnitConfiguration plus three provider strings, all set once in the constructor and read back
 * through getters.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.i.U;

@AdUnitProvider(name = "ATandTBanner")
public class ATandTBannerAdUnitConfiguration extends AdUnitConfiguration
{
	private final String appSecret;
	private final String adCategory;
	private final String udid;

	public String getAppSecret()
	{
		return appSecret;
	}

	public String getAdCategory()
	{
		return adCategory;
	}

	public String getUdid()
	{
		return udid;
	}
	
	/**
	 * Uses AdUnitOptions.Default when no options are given.
	 */
	public ATandTBannerAdUnitConfiguration(String adUnitId, String appSecret, String adCategory, String udid)
	{
		this(adUnitId, appSecret, adCategory, udid, AdUnitOptions.Default);
	}
	
	public ATandTBannerAdUnitConfiguration(String adUnitId, String appSecret, String adCategory, String udid, AdUnitOptions options)
	{
		super(adUnitId, options);
		this.appSecret = appSecret;
		this.adCategory = adCategory;
		this.udid = udid;
	}

	/**
	 * Returns a new instance instead of changing this one, copying the three strings and taking
	 * fresh options from reconfigureWithOptions.
	 */
	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int priority)
	{
		return new ATandTBannerAdUnitConfiguration(getAdUnitId(), appSecret, adCategory, udid, reconfigureWithOptions(showRate, priority));
	}

	@Override
	public String getId()
	{
		return "AT&T Banner";
	}
	
	@Override
	public U getActualAdSize()
	{
		return ADSIZE_320x50;
	}

}
