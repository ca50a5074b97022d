/*
 * Banner ad unit backed by a FacebookAdWrapper. create builds the wrapper, attaches a new listener
 * adapter and hands the wrapper's AdView plus the adapter to BannerAdUnitBase. Each request
 * resizes the view to its parent before loading, and destruction goes through the wrapper.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.facebook.ads.AdSize;

import adunits.BannerAdUnitBase;

import logging.Logger;
import logging.LoggerFactory;

public class FacebookAdUnit extends BannerAdUnitBase
{
	private static final Logger log = LoggerFactory.getLogger("FacebookAdUnit");

	private final FacebookAdWrapper adView;

	private FacebookAdUnit(FacebookAdWrapper adView, FacebookAdListenerAdapter listener)
	{
		super(adView.getView(), listener, log);
		this.adView = adView;
	}

	public static IAdUnit create(Context context, AdSize adSize, String placementId)
	{
		FacebookAdWrapper adView = FacebookAdWrapper.create(context, placementId, adSize);
		FacebookAdListenerAdapter listener = new FacebookAdListenerAdapter();
		// The listener has to be set before any load, because FacebookAdWrapper.loadAd passes it
		// inside the load configuration.
		adView.setAdListener(listener);
		return new FacebookAdUnit(adView, listener);
	}

	@Override
	public void destroyAdView()
	{
		adView.destroy();
	}

	@Override
	public Class<? extends AdUnitConfiguration> getConfigurationClassType()
	{
		return FacebookBannerAdUnitConfiguration.class;
	}

	@Override
	public String getSearchModifier()
	{
		return adView.getSearchModifier();
	}

	@Override
	public void internalRequestAd()
	{
		// Sizing comes first so the layout params match the parent before the ad loads; when there
		// is no parent, the size is left as it was.
		adView.setAvailableSpaceAuto();
		adView.loadAd();
	}

}
