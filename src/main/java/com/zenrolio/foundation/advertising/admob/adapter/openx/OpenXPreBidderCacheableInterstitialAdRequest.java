/*
 * Implements g by forwarding start, addListener and getSearchModifier to one
 * OpenXPreBidderInterstitialRequestWrapper, while destroy, handleReceivedAd and handleShowAd have
 * empty bodies. Unlike the banner variant, the static create takes no ad size, and its coordinator
 * is of the g type from the b.a package.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import com.zenrolio.foundation.advertising.provider.IInterstitialAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.g;
import com.zenrolio.foundation.android.advertising.a.a.n;
import com.zenrolio.foundation.android.advertising.a.c_2;

public class OpenXPreBidderCacheableInterstitialAdRequest implements g {

	private final OpenXPreBidderInterstitialRequestWrapper bidderRequestWrapper;

	public OpenXPreBidderCacheableInterstitialAdRequest(OpenXPreBidderInterstitialRequestWrapper bidderRequestWrapper) {
		this.bidderRequestWrapper = bidderRequestWrapper;
	}

	@Override
	public void destroy() {
	}

	@Override
	public void handleReceivedAd(n interstitialAd) {
	}

	@Override
	public void handleShowAd() {
	}

	@Override
	public void start() {
		// Each start calls load on the same interstitial wrapper.
		bidderRequestWrapper.load();
	}

	@Override
	public void addListener(IInterstitialAdUnitListener listener) {
		// Listeners are registered on the wrapper, so this object keeps no listener list of its
		// own.
		bidderRequestWrapper.addListener(listener);
	}

	@Override
	public String getSearchModifier() {
		return bidderRequestWrapper.getSearchModifier();
	}

	public static g create(String bidderDomain, String bidderMoPubAdUnitId,
												  com.zenrolio.foundation.android.advertising.b.a.g bidCoordinator,
												  IUserTargetingInformation userTargetingInformation,
												  c_2 mediatedAdHelperFactory,
												  double bidLifespanSeconds) {
		// Each call builds a new interstitial wrapper; the wrapper is shared only by the request
		// returned from this call.
		OpenXPreBidderInterstitialRequestWrapper staticBidAttemptRequestWrapper =
				new OpenXPreBidderInterstitialRequestWrapper(bidderDomain, bidderMoPubAdUnitId, bidCoordinator, userTargetingInformation, mediatedAdHelperFactory, bidLifespanSeconds);

		return new OpenXPreBidderCacheableInterstitialAdRequest(staticBidAttemptRequestWrapper);
	}
}
