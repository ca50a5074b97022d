/*
 * Wraps a MetapsAdView as an ad unit. create builds the view, its listener adapter and the unit in
 * that order, and the overrides forward request and destroy calls to the view.
 */
package com.zenrolio.foundation.advertising.metaps;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.MetapsBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.metaps.custom_ad.MetapsAdView;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.android.advertising.c.b_2;

public class MetapsAdUnit extends b_2
{
	private MetapsAdView adView;
	
	/**
	 * Private so that instances come only from create, which attaches the adapter to the view
	 * first.
	 */
	private MetapsAdUnit(MetapsAdView adView, MetapsAdListenerAdapter listenerAdapter) 
	{
		super(adView, listenerAdapter);
		this.adView = adView;
	}

	@Override
	protected void internalRequestAd()
	{
		adView.requestAd();
	}

	@Override
	protected void destroyAdView()
	{
		adView.destroy();
	}

	@Override
	protected Class getConfigurationClassType()
	{
		return MetapsBannerAdUnitConfiguration.class;
	}

	public static IAdUnit create(Activity activity, String adUnitId, MetapsBannerAdUnitConfiguration.AdMode mode)
	{
		MetapsAdView adView = new MetapsAdView(activity, adUnitId, mode);
		MetapsAdListenerAdapter listenerAdapter = new MetapsAdListenerAdapter(adView);
		return new MetapsAdUnit(adView, listenerAdapter);
	}
}
