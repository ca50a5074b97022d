/*
 * Interstitial request that pairs a FacebookInterstitialAdWrapper with a listener adapter built
 * around that same wrapper. start asks the wrapper for a new ad, handleShowAd shows it and destroy
 * releases it, while listeners added here are kept by the adapter.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import interstitial.AdRequestListener;
import interstitial.InterstitialAdRequest;

public class FacebookCacheableInterstitialAdRequest implements InterstitialAdRequest
{
	/**
	 * Key under which the mediation parameters carry the placement id;
	 * FacebookAdmobInterstitialAdapter reads it.
	 */
	public static final String PLACEMENT_ID_KEY = "placement_id";

	private final FacebookInterstitialAdWrapper adWrapper;
	private final FacebookInterstitialAdListenerAdapter adListenerAdapter;
	
	public FacebookCacheableInterstitialAdRequest(FacebookInterstitialAdWrapper adWrapper, FacebookInterstitialAdListenerAdapter adListenerAdapter)
	{
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	public static InterstitialAdRequest create(Context context, String placementId)
	{
		FacebookInterstitialAdWrapper adWrapper = FacebookInterstitialAdWrapper.create(context, placementId);
		FacebookInterstitialAdListenerAdapter adListenerAdapter = new FacebookInterstitialAdListenerAdapter(adWrapper);
		return new FacebookCacheableInterstitialAdRequest(adWrapper, adListenerAdapter);
	}
	
	@Override
	public void destroy()
	{
		adWrapper.destroy();
	}

	@Override
	public String getSearchModifier()
	{
		return adWrapper.getSearchModifier();
	}

	@Override
	public void handleShowAd()
	{
		adWrapper.show();
	}

	@Override
	public void start()
	{
		adWrapper.requestNewAd();
	}

	@Override
	public void addListener(IInterstitialAdUnitListener listener)
	{
		adListenerAdapter.addListener(listener);
	}

	@Override
	public void handleReceivedAd(AdRequestListener adRequestListener)
	{
		// Calls the given listener's onReceivedAd directly, without asking the wrapper whether an
		// ad has loaded.
		adRequestListener.onReceivedAd();
	}
}
