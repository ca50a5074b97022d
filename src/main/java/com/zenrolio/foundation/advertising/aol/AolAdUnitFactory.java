/*
 * Creates AolAdUnit instances for AolBannerAdUnitConfiguration. Each configuration supplies the
 * size and the id, and the Activity held since construction is shared by all of them.
 */
package com.zenrolio.foundation.advertising.aol;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AolBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

public class AolAdUnitFactory implements IAdUnitFactory<AolBannerAdUnitConfiguration>
{

	/**
	 * Every unit this factory creates uses this Activity.
	 */
	private final Activity activity;

	public AolAdUnitFactory(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public IAdUnit create(AolBannerAdUnitConfiguration configuration)
	{
		AolBannerAdUnitConfiguration.AdSize adSize = configuration.getAdSize();

		// The configured ad unit id becomes the GARVEVO site alias.
		return AolAdUnit.create(activity, adSize.getSize(), configuration.getAdUnitId());
	}

}
