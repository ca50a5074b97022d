/*
 * A banner unit that renders nothing itself: it holds a blank View, and each ad request becomes a
 * price-check bid sent through the wrapper. The listener adapter passes any bid to the coordinator
 * and then reports failure to this unit's listeners. Destroying the view delegates to the wrapper.
 */
package com.zenrolio.foundation.advertising.admob.adapter.appnexus;

import android.app.Activity;
import android.view.View;

import com.appnexus.pricecheck.core.AdUnit;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AppNexusPriceCheckAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.zenrolio.foundation.android.advertising.b.c_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;

public class AppNexusPriceCheckAdUnit extends c_2
{
	private static final f log = h.a("AppNexusPriceCheckAdUnit");
	private final PriceCheckBidRequestWrapper bidRequestWrapper;
	private final AppNexusPriceCheckAdListenerAdapter listener;

	private AppNexusPriceCheckAdUnit(View adView, PriceCheckBidRequestWrapper bidRequestWrapper, AppNexusPriceCheckAdListenerAdapter listenerAdapter)
	{
		super(adView, listenerAdapter, log);
		this.bidRequestWrapper = bidRequestWrapper;
		this.listener = listenerAdapter;
	}

	/**
	 * Building the wrapper overwrites the shared location and gender targeting. The listener gets
	 * a null helper factory and a 0 lifespan, and that null factory is what the activation
	 * callback in onBidSuccess later passes to MoPubCacheableBannerAdRequest.create.
	 */
	public static AppNexusPriceCheckAdUnit create(Activity activity, b_2 bidCoordinator, AdUnit adUnit, IUserTargetingInformation userTargetingInformation)
	{
		final View adView = new View(activity);
		final PriceCheckBidRequestWrapper adLoaderWrapper = new PriceCheckBidRequestWrapper(activity, adUnit, userTargetingInformation);
		final AppNexusPriceCheckAdListenerAdapter listenerAdapter = new AppNexusPriceCheckAdListenerAdapter(bidCoordinator, userTargetingInformation, null, 0);

		return new AppNexusPriceCheckAdUnit(adView, adLoaderWrapper, listenerAdapter);
	}

	@Override
	public String getSearchModifier()
	{
		return bidRequestWrapper.getSearchModifier();
	}

	@Override
	protected void internalRequestAd()
	{
		// The same listener is reused for every request, so every bid result reaches the listeners
		// registered through the base class.
		bidRequestWrapper.requestBid(listener);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getConfigurationClassType()
	{
		return AppNexusPriceCheckAdUnitConfiguration.class;
	}

	@Override
	protected void destroyAdView()
	{
		bidRequestWrapper.destroy();
	}
}
