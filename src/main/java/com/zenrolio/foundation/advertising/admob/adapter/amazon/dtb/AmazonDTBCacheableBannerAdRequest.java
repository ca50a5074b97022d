/*
 * Cacheable banner request that runs an Amazon DTB bid. start loads through the loader wrapper,
 * and the listener adapter hands any bid to the coordinator. Build it with create, and add
 * listeners before start so that the adapter's failure reports reach them. destroy and
 * handleReceivedAd do nothing.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import f.e.c.c.n.c.f.e_2;
import f.e.c.c.n.c.f.j_2;
import f.e.c.c.n.d.k.c;
import f.e.c.o.z0;

public class AmazonDTBCacheableBannerAdRequest implements e_2
{
	public static final String APP_ID_KEY = "app";
	public static final String SLOT_UUID_KEY = "slot";

	private final DTBAdLoaderWrapper adLoaderWrapper;
	private final AmazonDTBAdListenerAdapter adListenerAdapter;

	public AmazonDTBCacheableBannerAdRequest(DTBAdLoaderWrapper dtbAdLoaderWrapper,
			AmazonDTBAdListenerAdapter amazonDTBAdListenerAdapter)
	{
		this.adLoaderWrapper = dtbAdLoaderWrapper;
		this.adListenerAdapter = amazonDTBAdListenerAdapter;
	}

	public static e_2 create(Context context,
            c bidCoordinator,
            z0 actualAdSize,
            String appKey, String slotUUID,
			IUserTargetingInformation userTargetingInformation,
			f.e.c.c.n.c.c mediatedAdHelperFactory,
			double bidLifespanSeconds)
	{
		// Constructing the wrapper registers the app key with the SDK and fixes the requested size
		// and slot.
		DTBAdLoaderWrapper adLoaderWrapper = new DTBAdLoaderWrapper(context, actualAdSize, appKey, slotUUID);

		// The helper factory and bid lifespan given here travel with any bid to the coordinator
		// and into the MoPub request it later activates.
		AmazonDTBAdListenerAdapter adListenerAdapter = new AmazonDTBAdListenerAdapter(bidCoordinator,
				userTargetingInformation, mediatedAdHelperFactory, bidLifespanSeconds);

		return new AmazonDTBCacheableBannerAdRequest(adLoaderWrapper, adListenerAdapter);
	}

	@Override
	public String getSearchModifier()
	{
		return adLoaderWrapper.getSearchModifier();
	}

	@Override
	public void start()
	{
		// The SDK reports back through the adapter's onSuccess or onFailure rather than through a
		// return value.
		adLoaderWrapper.loadAd(adListenerAdapter);
	}

	@Override
	public void destroy()
	{
	}

	@Override
	public void handleReceivedAd(j_2 receivedAd)
	{
	}

	@Override
	public void addListener(IBannerAdUnitListener listener)
	{
		// Listeners are held by the adapter, so they also receive the failure it raises after a
		// bid is received.
		adListenerAdapter.addListener(listener);
	}
}
