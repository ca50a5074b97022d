/*
 * Turns a MetapsBannerAdUnitConfiguration into a MetapsAdUnit for the Activity given at
 * construction, provided MetapsAdInitializer reports the SDK ready.
 */
package com.zenrolio.foundation.advertising.metaps;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MetapsBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;

public class MetapsAdUnitFactory implements IAdUnitFactory 
{
	private static final f log = h.a("AdMediatorView");
	private Activity activity;
	
	@Override
	public IAdUnit create(AdUnitConfiguration config) 
	{
		// A configuration of another type fails this cast with ClassCastException.
		return create((MetapsBannerAdUnitConfiguration)config);
	}
	
	public MetapsAdUnitFactory(Activity activity)
	{
		this.activity = activity;
	}
 
	public IAdUnit create(MetapsBannerAdUnitConfiguration config) 
	{
		// The first call may trigger the jar loading; when not ready the factory returns null.
		// Only the id and mode are used, not the ad size.
		if (MetapsAdInitializer.isReadyForUse(activity))
		{
			return MetapsAdUnit.create(activity, config.getAdUnitId(), config.getMode());
		}
		else
		{
			return null;
		}
	}

}
