/*
 * Pairs a Fastlane banner loader with a listener adapter so a bid request can be created now and
 * started later. create builds both over the same RFMAdRequest, and start loads with that adapter.
 * addListener registers on the adapter, the same object the loader reports to.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.a.a.k;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneCacheableBannerAdRequest implements e {
	private final FastlaneBannerAdLoaderWrapper adLoaderWrapper;
	private final RubiconFastlaneBannerAdListenerAdapter adListenerAdapter;

	public RubiconFastlaneCacheableBannerAdRequest(FastlaneBannerAdLoaderWrapper adLoaderWrapper, RubiconFastlaneBannerAdListenerAdapter adListenerAdapter) {
		this.adLoaderWrapper = adLoaderWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	public void handleReceivedAd(k o) {
	}

	public void start() {
		this.adLoaderWrapper.loadAd(this.adListenerAdapter);
	}

	public void destroy() {
	}

	public void addListener(IBannerAdUnitListener bannerUnitAdListener) {
		this.adListenerAdapter.addListener(bannerUnitAdListener);
	}

	public String getSearchModifier() {
		return this.adLoaderWrapper.getSearchModifier();
	}

	/**
	 * Each call creates a new loader and adapter, so two requests made from one RFMAdRequest do
	 * not share listeners. The lifespan goes to the adapter for the bids it reports.
	 */
	public static e create(Activity activity, IAdExecutionContext adExecutionContext, b_2 bidCoordinator, RFMAdRequest rfmAdRequest, double bidLifespanSeconds) {
		FastlaneBannerAdLoaderWrapper adLoader = new FastlaneBannerAdLoaderWrapper(activity, rfmAdRequest);
		RubiconFastlaneBannerAdListenerAdapter adListener = new RubiconFastlaneBannerAdListenerAdapter(adExecutionContext, bidCoordinator, rfmAdRequest, bidLifespanSeconds);
		return new RubiconFastlaneCacheableBannerAdRequest(adLoader, adListener);
	}

}
