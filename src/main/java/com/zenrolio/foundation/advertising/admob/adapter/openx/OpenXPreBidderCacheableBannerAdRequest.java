/*
 * Implements e by forwarding start, addListener and getSearchModifier to one
 * OpenXPreBidderBannerRequestWrapper, while destroy and handleReceivedAd have empty bodies. The
 * static create builds that wrapper from the bidder settings and returns it wrapped.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.a.a.k;
import com.zenrolio.foundation.android.advertising.a.c_2;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.zenrolio.foundation.k.ba;

public class OpenXPreBidderCacheableBannerAdRequest implements e {

	private final OpenXPreBidderBannerRequestWrapper bidderRequestWrapper;

	public OpenXPreBidderCacheableBannerAdRequest(OpenXPreBidderBannerRequestWrapper bidderRequestWrapper) {
		this.bidderRequestWrapper = bidderRequestWrapper;
	}

	@Override
	public void destroy() {
	}

	@Override
	public void handleReceivedAd(k adView) {
	}

	@Override
	public void start() {
		// Each start calls load, which drops any earlier bid attempt on the wrapper before bidding
		// again.
		bidderRequestWrapper.load();
	}

	@Override
	public void addListener(IBannerAdUnitListener listener) {
		// The listener is registered on the wrapper, so it gets the wrapper's onAdFailure reports,
		// including the one sent after every received bid.
		bidderRequestWrapper.addListener(listener);
	}

	@Override
	public String getSearchModifier() {
		return bidderRequestWrapper.getSearchModifier();
	}

	public static e create(
			String bidderDomain, String bidderMoPubAdUnitId,
			ba bidAdSizeDp, b_2 bidCoordinator,
			IUserTargetingInformation userTargetingInformation,
			c_2 mediatedAdHelperFactory,
			double bidLifespanSeconds) {
		// Each call builds its own wrapper, and that constructor runs the OpenX SDK check and
		// builds the ad call parameters.
		OpenXPreBidderBannerRequestWrapper staticBidAttemptRequestWrapper =
				new OpenXPreBidderBannerRequestWrapper(bidderDomain, bidderMoPubAdUnitId, bidAdSizeDp, bidCoordinator, userTargetingInformation, mediatedAdHelperFactory, bidLifespanSeconds);

		return new OpenXPreBidderCacheableBannerAdRequest(staticBidAttemptRequestWrapper);
	}

}
