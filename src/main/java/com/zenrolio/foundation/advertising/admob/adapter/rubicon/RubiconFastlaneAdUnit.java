/*
 * Wraps a Rubicon Fastlane banner bid request as an ad unit. create builds a loader wrapper and a
 * listener adapter over the same RFMAdRequest, and passes a blank View to the base class.
 * Requesting an ad starts the loader with that listener, so any bid goes to the adapter rather
 * than into the view.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.zenrolio.foundation.android.advertising.b.c_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneAdUnit extends c_2 {
	private static final f log = h.a("RubiconFastlaneAdUnit");
	private final FastlaneBannerAdLoaderWrapper adLoaderWrapper;
	private final RubiconFastlaneBannerAdListenerAdapter listener;

	/**
	 * Private, so instances come only from create, which keeps the loader and listener tied to one
	 * request.
	 */
	private RubiconFastlaneAdUnit(View view, FastlaneBannerAdLoaderWrapper adLoaderWrapper, RubiconFastlaneBannerAdListenerAdapter listener) {
		super(view, listener, log);
		this.adLoaderWrapper = adLoaderWrapper;
		this.listener = listener;
	}

	public static RubiconFastlaneAdUnit create(Activity context, IAdExecutionContext adExecutionContext, b_2 bidCoordinator, RFMAdRequest rfmAdRequest) {
		View currentView = new View(context);
		FastlaneBannerAdLoaderWrapper adLoaderWrapper = new FastlaneBannerAdLoaderWrapper(context, rfmAdRequest);
		// The listener gets a bid lifespan of 0.0. The cacheable request classes instead pass
		// through a lifespan given by their caller.
		RubiconFastlaneBannerAdListenerAdapter listener = new RubiconFastlaneBannerAdListenerAdapter(adExecutionContext, bidCoordinator, rfmAdRequest, 0.0D);
		return new RubiconFastlaneAdUnit(currentView, adLoaderWrapper, listener);
	}

	protected void internalRequestAd() {
		this.adLoaderWrapper.loadAd(this.listener);
	}

	protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
		return RubiconFastlaneAdUnitConfiguration.class;
	}

	protected void destroyAdView() {
		this.adLoaderWrapper.destroy();
	}

	public String getSearchModifier() {
		return this.adLoaderWrapper.getSearchModifier();
	}

}
