/*
 * A cacheable form of the price-check flow. start sends a bid through the wrapper, and the adapter
 * carries the caller's helper factory and bid lifespan instead of null and 0. destroy and
 * handleReceivedAd do nothing, so all results flow through the adapter's bid callbacks to the
 * listeners added here.
 */
package com.zenrolio.foundation.advertising.admob.adapter.appnexus;

import android.app.Activity;

import com.appnexus.pricecheck.core.AdUnit;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.a.a.k;
import com.zenrolio.foundation.android.advertising.a.c_2;
import com.zenrolio.foundation.android.advertising.b.a.b_2;

public class AppNexusPriceCheckCacheableBannerAdRequest implements e
{
	private final PriceCheckBidRequestWrapper adLoaderWrapper;
	private final AppNexusPriceCheckAdListenerAdapter adListenerAdapter;
	public static final String PLACEMENT_ID = "placement";
	public static final String ADUNIT_ID = "id";



	public AppNexusPriceCheckCacheableBannerAdRequest(PriceCheckBidRequestWrapper adLoaderWrapper, AppNexusPriceCheckAdListenerAdapter adListenerAdapter)
	{
		this.adLoaderWrapper = adLoaderWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy()
	{
	}

	@Override
	public void handleReceivedAd(k ad)
	{
	}

	@Override
	public void start()
	{
		adLoaderWrapper.requestBid(adListenerAdapter);
	}

	@Override
	public void addListener(IBannerAdUnitListener listener)
	{
		// Listeners are attached to the adapter, since its bid callbacks are where success and
		// failure are reported.
		adListenerAdapter.addListener(listener);

	}

	@Override
	public String getSearchModifier()
	{
		return adLoaderWrapper.getSearchModifier();
	}

	/**
	 * Constructing the wrapper here overwrites the shared location and gender targeting, even
	 * before start is called.
	 */
	public static e create(
			Activity activity,
			b_2 bidCoordinator,
			AdUnit adUnit,
			IUserTargetingInformation userTargetingInformation,
			c_2 mediatedAdHelperFactory,
			double bidLifespanSeconds)
	{
		PriceCheckBidRequestWrapper adLoaderWrapper = new PriceCheckBidRequestWrapper(activity, adUnit, userTargetingInformation);
		AppNexusPriceCheckAdListenerAdapter adListenerAdapter = new AppNexusPriceCheckAdListenerAdapter(bidCoordinator, userTargetingInformation,  mediatedAdHelperFactory, bidLifespanSeconds);

		return new AppNexusPriceCheckCacheableBannerAdRequest(adLoaderWrapper, adListenerAdapter);
	}
}
