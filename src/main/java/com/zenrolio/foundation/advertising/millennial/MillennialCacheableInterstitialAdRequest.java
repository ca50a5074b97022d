/*
 * Interstitial counterpart of the banner request. It holds one MillennialInterstitialAdWrapper and
 * its listener adapter, and forwards start to requestNewAd, handleShowAd to show and destroy to
 * the wrapper. create() initializes the SDK helper, builds the wrapper for a placement id, and
 * builds the adapter around that wrapper before pairing them. Unlike the banner request,
 * handleReceivedAd passes nothing to the provider, and the ad is displayed only through
 * handleShowAd.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IInterstitialAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.g;
import com.zenrolio.foundation.android.advertising.a.a.n;
import com.zenrolio.foundation.android.c_2;

public class MillennialCacheableInterstitialAdRequest implements g {

	public static final String PLACEMENT_ID_KEY = "placement_id";

	private final MillennialInterstitialAdWrapper adWrapper;
	private final MillennialInterstitialAdListenerAdapter adListenerAdapter;

	public MillennialCacheableInterstitialAdRequest(MillennialInterstitialAdWrapper adWrapper, MillennialInterstitialAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public void handleReceivedAd(n provider) {
		// The provider is only told that an ad arrived; the ad stays in the wrapper until
		// handleShowAd calls show().
		provider.onReceivedAd();
	}

	@Override
	public void handleShowAd() {
		adWrapper.show();
	}

	@Override
	public void start() {
		adWrapper.requestNewAd();
	}

	@Override
	public void addListener(IInterstitialAdUnitListener listener) {
		adListenerAdapter.addListener(listener);
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	public static g create(Activity activity, String placementId, IUserTargetingInformation userTargetingInformation) {
		MMSDKHelper.initializeIfNeed(c_2.h());

		MillennialInterstitialAdWrapper wrapper = MillennialInterstitialAdWrapper.create(activity, placementId, userTargetingInformation);

		// The adapter gets the wrapper through its constructor, and no setListener call is made
		// here, unlike the banner factory.
		final MillennialInterstitialAdListenerAdapter listenerAdapter = new MillennialInterstitialAdListenerAdapter(wrapper);

		return new MillennialCacheableInterstitialAdRequest(wrapper, listenerAdapter);
	}
}
