/*
 * Banner ad unit that sends every request through a freshly built DTB loader and routes the result
 * to one shared listener adapter, which hands any bid to the coordinator. It is built only through
 * create. create captures the activity, size, app key and slot in a loader factory and gives the
 * base class an empty View as the ad view.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;
import android.view.View;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import f.e.c.c.n.d.f_2;
import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;
import f.e.c.o.z0;

import m.n;

public class AmazonDTBAdUnit extends f_2
{
	private static final e_2 log = g_2.a("AmazonDTBAdUnit");

	/**
	 * Each Invoke call constructs a new DTBAdLoaderWrapper, which also reapplies the static
	 * AdRegistration settings.
	 */
	private final n<DTBAdLoaderWrapper> dtbAdLoaderCreator;
	private final AmazonDTBAdListenerAdapter listener;

	private AmazonDTBAdUnit(View adView, n<DTBAdLoaderWrapper> dtbAdLoaderCreator, AmazonDTBAdListenerAdapter listener)
	{
		super(adView, listener, log);
		this.dtbAdLoaderCreator = dtbAdLoaderCreator;
		this.listener = listener;
	}

	public static AmazonDTBAdUnit create(final Activity activity,
            final f.e.c.c.n.d.k.c bidCoordinator,
            final z0 adSizeDp,
            final String appKey, final String slotUUID,
			IUserTargetingInformation userTargetingInformation)
	{
		n<DTBAdLoaderWrapper> loaderCreator = new n<DTBAdLoaderWrapper>()
		{
			@Override
			public DTBAdLoaderWrapper Invoke()
			{
				return new DTBAdLoaderWrapper(activity, adSizeDp, appKey, slotUUID);
			}
		};

		// One adapter is created per unit and reused for every request, so listeners added to it
		// stay attached across requests.
		AmazonDTBAdListenerAdapter adListener = new AmazonDTBAdListenerAdapter(bidCoordinator,
				userTargetingInformation, null, 0);

		// The View is newly created from the activity; nothing in this class adds content to it.
		return new AmazonDTBAdUnit(new View(activity), loaderCreator, adListener);
	}

	@Override
	public Class<? extends AdUnitConfiguration> getConfigurationClassType()
	{
		return AmazonDTBAdUnitConfiguration.class;
	}

	@Override
	public String getSearchModifier()
	{
		// Builds a whole loader just to read its search modifier.
		return dtbAdLoaderCreator.Invoke().getSearchModifier();
	}

	@Override
	public void destroyAdView()
	{
	}

	@Override
	public void internalRequestAd()
	{
		// Each request gets a new loader but the same listener adapter, which receives the SDK's
		// success or failure callback.
		dtbAdLoaderCreator.Invoke().loadAd(listener);
	}
}
