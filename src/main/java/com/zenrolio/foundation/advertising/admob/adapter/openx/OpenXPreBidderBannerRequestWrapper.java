/*
 * Runs OpenX header bidding for a banner slot and hands any bid to a shared bid coordinator
 * instead of showing an ad itself. The constructor makes sure the OpenX SDK is set up and builds
 * the ad call parameters once; each load replaces the previous BidAttempt with a new BidderManager
 * request. A received bid becomes an m_ox keyword, local extras for the MoPub custom event and an
 * activator that creates a MoPub banner request, all passed to bidCoordinator.a. After that, and
 * also when the bid fails, the wrapper reports a failure through onAdFailure.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import android.app.Activity;
import android.util.Pair;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;
import com.zenrolio.foundation.advertising.mopub.MoPubCacheableBannerAdRequest;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.c_2;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.zenrolio.foundation.android.advertising.b.a.e;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;
import com.mopub.mobileads.OXMBannerCustomEvent;
import com.elrilor.view.plugplay.bidder.BidReceivedHandler;
import com.elrilor.view.plugplay.bidder.Bidder;
import com.elrilor.view.plugplay.bidder.BidderManager;
import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.networking.parameters.AdCallParams;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class OpenXPreBidderBannerRequestWrapper extends BannerAdUnitListenerAdapterBase {

	private static final f log = h.b("OpenXPreBidderBannerRequestWrapper");
	private final String bidderDomain;
	private final String bidderMoPubAdUnitId;
	private final ba bidAdSizeDp;
	private final b_2 bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;
	private final c_2 mediatedAdHelperFactory;
	/**
	 * Passed unchanged as the last argument of bidCoordinator.a for every received bid;
	 * OpenXPreBidderAdUnit supplies 30.
	 */
	private final double bidLifespanSeconds;
	private AdCallParams adCallParameters;
	/**
	 * Null until the first load and again after destroy; each load puts a new attempt here.
	 */
	private BidAttempt bidAttempt;

	public OpenXPreBidderBannerRequestWrapper(String bidderDomain, String bidderMoPubAdUnitId,
											  ba bidAdSizeDp,
											  b_2 bidCoordinator,
											  IUserTargetingInformation userTargetingInformation,
											  c_2 mediatedAdHelperFactory,
											  double bidLifespanSeconds) {
		this.bidderDomain = bidderDomain;
		this.bidderMoPubAdUnitId = bidderMoPubAdUnitId;
		this.bidAdSizeDp = bidAdSizeDp;
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
		this.mediatedAdHelperFactory = mediatedAdHelperFactory;
		this.bidLifespanSeconds = bidLifespanSeconds;
		// Runs before any BidderManager is created here, and it does work only while
		// OXSettings.isSDKInit is false.
		OpenXPreBidderHelper.ensureInitialized(bidderDomain);
		// Built once without the interstitial key, then reused by every load.
		adCallParameters = OpenXPreBidderHelper.createAdCallParameters(false, userTargetingInformation);
	}

	public void load() {
		// Destroys the previous attempt's BidderManager before a new attempt replaces it in
		// bidAttempt.
		destroy();
		bidAttempt = new BidAttempt();
		// Every load uses the 2500 ms client timeout and the same adCallParameters object.
		bidAttempt.getBidderManager().load(
				bidderDomain,
				bidderMoPubAdUnitId,
				OpenXPreBidderHelper.CLIENT_TIMEOUT_MILLIS,
				adCallParameters);
	}

	public String getSearchModifier() {
		return OpenXPreBidderHelper.getSearchModifier(userTargetingInformation);
	}

	/**
	 * With no attempt, nothing happens; otherwise the manager is destroyed and the reference is
	 * cleared, so a second call does nothing.
	 */
	public void destroy(){
		if (bidAttempt != null) {
			bidAttempt.getBidderManager().destroy();
			bidAttempt = null;
		}
	}

	/**
	 * Represents a single bid attempt.
	 */
	private class BidAttempt {

		final BidderManager bidderManager;

		public BidAttempt() {
			// The handler's callbacks reach the enclosing wrapper: a bid goes to
			// handleBidReceived, and a failure becomes onAdFailure with the SDK error message
			// appended after an HBT prefix.
			bidderManager = new BidderManager(new BidReceivedHandler() {
				@Override
				public void onBidReceive(Bidder.BidderResponseContainer bidderResponseContainer) {
					handleBidReceived(bidderResponseContainer);
				}

				@Override
				public void bidFail(AdError adError) {
					final String errorMessage = "HBT: BidRequest failed because of " + adError.getMessage();
					onAdFailure(errorMessage);
				}
			});
		}

		private void handleBidReceived(Bidder.BidderResponseContainer bidderResponseContainer) {
			final String adHTML = bidderResponseContainer.adHTML;
			int bidValue = bidderResponseContainer.bidValue;
			final String clickUrl = bidderResponseContainer.clickUrl;
			final String impressionUrl = bidderResponseContainer.impressionUrl;
			final boolean isMRAID = bidderResponseContainer.isMRAID;

			// The bid value becomes the only keyword pair; for example, a bidValue of 150 yields
			// the pair (m_ox, "150").
			final Set<Pair<String, String>> bidKeywordPairs = Collections.singleton(
					Pair.create("m_ox", Integer.toString(bidValue)));

			// Passes the bidder name, both fields of bidAdSizeDp converted through ba.b (b first,
			// then a), the MoPub configuration helper, an activator and the bid lifespan.
			bidCoordinator.a(
					"openx",
					ba.b(bidAdSizeDp.b),
					ba.b(bidAdSizeDp.a),
					new MoPubBannerBidConfigurationHelper() {
						@Override
						public void handleClicked() {
							// OXMBannerCustomEvent.OXWinner is a static flag shared by every
							// instance. The click is tracked only while it is true, and it is
							// reset right after, so a later click is tracked only if the flag is
							// set again.
							if (OXMBannerCustomEvent.OXWinner) {
								bidderManager.trackAdClick(clickUrl);
								OXMBannerCustomEvent.OXWinner = false;
							}
						}

						@Override
						public void configure() {
							// Stores the bid's markup, impression URL and MRAID flag as local
							// extras under the keys OXhtml, OXriurl and OXismraid.
							setLocalExtra("OXhtml", adHTML);
							setLocalExtra("OXriurl", impressionUrl);
							setLocalExtra("OXismraid", isMRAID);
						}

						@Override
						protected Collection<Pair<String, String>> getKeywords() {
							return bidKeywordPairs;
						}
					},
					new e<com.zenrolio.foundation.android.advertising.a.a.e>() {
						@Override
						public com.zenrolio.foundation.android.advertising.a.a.e activate(Activity activity, String s) {
							final ba possibleAdSizes[] = {
									AdUnitConfiguration.ADSIZE_728x90,
									AdUnitConfiguration.ADSIZE_320x50
							};

							// Only the a field is compared: if it equals the a field of
							// ADSIZE_728x90, the 728x90 size is used, and any other value falls
							// back to 320x50.
							ba adSize = bidAdSizeDp.a == possibleAdSizes[0].a
									? possibleAdSizes[0]
									: possibleAdSizes[1];

							// bidCoordinator is passed both directly and through
							// bidCoordinator.d(); the helper factory given to this wrapper's
							// constructor is reused here.
							return MoPubCacheableBannerAdRequest.create(activity, bidCoordinator, bidCoordinator.d(), userTargetingInformation, adSize, mediatedAdHelperFactory);
						}
					},
					bidLifespanSeconds
			);

			// Reported even though the bid was handed to the coordinator, so no ad is delivered
			// through this wrapper itself; the message marks this case as expected.
			onAdFailure("HBT: No ad expected (bid received).");
		}

		public BidderManager getBidderManager() {
			return bidderManager;
		}
	}
}
