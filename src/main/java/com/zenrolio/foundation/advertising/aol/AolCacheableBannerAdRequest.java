/*
 * Wraps one AolAdWrapper and its listener adapter as an e request. start loads, destroy stops,
 * handleReceivedAd gives the wrapper's view to the receiver, and addListener forwards to the
 * adapter. create builds the wrapper, attaches the adapter, and calls b_2.a with the view and size
 * before returning the request.
 */
package com.zenrolio.foundation.advertising.aol;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.a.a.k;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.zenrolio.foundation.k.ba;

public class AolCacheableBannerAdRequest implements e
{

	/**
	 * Key that both the AdMob and MoPub adapters read for the GARVEVO subnetwork name.
	 */
	public static final String APP_NAME_KEY = "app_name";
	
	private final AolAdWrapper adWrapper;
	private final AolAdListenerAdapter adListenerAdapter;

	public AolCacheableBannerAdRequest(AolAdWrapper adWrapper, AolAdListenerAdapter adListenerAdapter)
	{
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}
	
	@Override
	public void destroy()
	{
		adWrapper.stop();
	}

	@Override
	public void handleReceivedAd(k receiver)
	{
		// The receiver gets the same view object the wrapper owns, each time this is called.
		receiver.onReceivedAd(adWrapper.getView());
	}

	@Override
	public void start()
	{
		adWrapper.load();
	}

	@Override
	public void addListener(IBannerAdUnitListener listener)
	{
		adListenerAdapter.addListener(listener);
	}
	
	@Override
	public String getSearchModifier()
	{
		return adWrapper.getSearchModifier();
	}
	
	public static e create(Context context, String appName, String adUnitId, ba adSize)
	{
		AolAdWrapper adWrapper = AolAdWrapper.create(context, appName, adUnitId);
		// The adapter is attached here, before start can run, so the view's callback is already in
		// place for the first load.
		AolAdListenerAdapter listenerAdapter = new AolAdListenerAdapter(adWrapper);
		b_2.a(adWrapper.getView(), adSize);
		
		return new AolCacheableBannerAdRequest(adWrapper, listenerAdapter);
	}
}
