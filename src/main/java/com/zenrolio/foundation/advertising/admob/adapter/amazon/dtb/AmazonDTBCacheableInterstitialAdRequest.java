/*
 * Cacheable interstitial request that runs an Amazon DTB bid. start loads through an interstitial
 * loader wrapper, and the paired listener adapter hands any bid to the interstitial bid
 * coordinator. Build it with create and attach listeners before start. destroy, handleReceivedAd
 * and handleShowAd do nothing.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import f.e.c.c.n.c.c;
import f.e.c.c.n.c.f.g_2;
import f.e.c.c.n.c.f.l_2;
import f.e.c.c.n.d.k.j_2;

public class AmazonDTBCacheableInterstitialAdRequest implements g_2
{
	private final AmazonDTBInterstitialAdLoaderWrapper adLoaderWrapper;
	private final AmazonDTBInterstitialAdListenerAdapter adListenerAdapter;

	public AmazonDTBCacheableInterstitialAdRequest(AmazonDTBInterstitialAdLoaderWrapper dtbAdLoaderWrapper,
			AmazonDTBInterstitialAdListenerAdapter amazonDTBAdListenerAdapter)
	{
		this.adLoaderWrapper = dtbAdLoaderWrapper;
		this.adListenerAdapter = amazonDTBAdListenerAdapter;
	}

	public static g_2 create(Context context,
            j_2 bidCoordinator,
            String appKey,
			String slotUUID,
			IUserTargetingInformation userTargetingInformation,
            c mediatedAdHelperFactory,
			double bidLifespanSeconds)
	{
		// No ad size is passed; the wrapper sizes the request from the slot UUID alone.
		AmazonDTBInterstitialAdLoaderWrapper adLoaderWrapper = new AmazonDTBInterstitialAdLoaderWrapper(context, appKey, slotUUID);

		// The bid lifespan and helper factory go with any bid to the coordinator and into the
		// MoPub interstitial request it later activates.
		AmazonDTBInterstitialAdListenerAdapter adListenerAdapter = new AmazonDTBInterstitialAdListenerAdapter(bidCoordinator,
				userTargetingInformation, mediatedAdHelperFactory, bidLifespanSeconds);

		return new AmazonDTBCacheableInterstitialAdRequest(adLoaderWrapper, adListenerAdapter);
	}

	@Override
	public String getSearchModifier()
	{
		return adLoaderWrapper.getSearchModifier();
	}

	@Override
	public void start()
	{
		// Results come back through the adapter's onSuccess or onFailure callbacks.
		adLoaderWrapper.loadAd(adListenerAdapter);
	}

	@Override
	public void destroy()
	{
	}

	@Override
	public void handleReceivedAd(l_2 result)
	{
	}

	@Override
	public void handleShowAd()
	{
	}

	@Override
	public void addListener(IInterstitialAdUnitListener listener)
	{
		// Listeners live on the adapter, so they receive its failure report even when a bid
		// arrived.
		adListenerAdapter.addListener(listener);
	}
}
