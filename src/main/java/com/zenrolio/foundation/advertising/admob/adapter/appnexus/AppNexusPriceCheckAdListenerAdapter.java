/*
 * Handles the result of an AppNexus price-check bid. On success, the bid's keywords are handed to
 * the bid coordinator together with a callback that can later build a MoPub banner. The adapter
 * then reports ad failure either way, so it never shows an ad itself. On bid failure it reports
 * failure with the error code.
 */
package com.zenrolio.foundation.advertising.admob.adapter.appnexus;

import android.app.Activity;
import android.util.Pair;

import com.appnexus.pricecheck.core.AdSize;
import com.appnexus.pricecheck.core.BidManager;
import com.appnexus.pricecheck.core.BidRequest;
import com.appnexus.pricecheck.core.BidResponse;
import com.appnexus.pricecheck.core.BidResponseHack;
import com.appnexus.pricecheck.core.ErrorCode;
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

import java.util.ArrayList;
import java.util.Collection;

class AppNexusPriceCheckAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements BidManager.BidResponseListener
{
	private static final f log = h.b("AppNexusPriceCheckAdListenerAdapter");
	private final b_2 bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;
	private final c_2 mediatedAdHelperFactory;
	/**
	 * Passed unchanged to the coordinator as the bid's lifespan. AppNexusPriceCheckAdUnit passes 0
	 * here and a null helper factory, while the cacheable request passes the caller's values.
	 */
	private final double bidLifespanSeconds;


	public AppNexusPriceCheckAdListenerAdapter(b_2 bidCoordinator, IUserTargetingInformation userTargetingInformation, c_2 mediatedAdHelperFactory, double bidLifespanSeconds)
	{
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
		this.mediatedAdHelperFactory = mediatedAdHelperFactory;
		this.bidLifespanSeconds = bidLifespanSeconds;

	}

	@Override
	public void onBidSuccess(BidRequest bidRequest, BidResponse bidResponse)
	{
		final String bidderCode = bidRequest.getDemandSource().getBidderCode();
		bidResponse.getCpm();
		// The bidder code from the request's demand source is set on the response before its
		// keywords are read.
		BidResponseHack.setBidderCode(bidResponse, bidderCode);
		final ArrayList keyValuePairs = BidResponseHack.getKeywords(bidResponse);
		// With no keywords there is nothing to target, so this reports failure without passing
		// a bid to the coordinator.
		if (keyValuePairs == null || keyValuePairs.isEmpty())
		{
			log.d("HBT: Did not get expected bid data in successful ad response call!");
			onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
			return;
		}
		// Only the first requested size is used. createAdUnit adds exactly one size, so index 0 is
		// that size.
		final AdSize bidAdSizeDp = (AdSize) bidRequest.getSizes().get(0);

		// Registers the bid under "appnexus" with the size passed through ba.b. It also passes a
		// keyword helper that returns the bid's key-value pairs, and a callback that builds the
		// banner request only when the coordinator activates it.
		bidCoordinator.a("appnexus", ba.b(bidAdSizeDp.getWidth()), ba.b(bidAdSizeDp.getHeight()), new MoPubBannerBidConfigurationHelper()
		{
			@Override
			protected Collection<Pair<String, String>> getKeywords()
			{
				return keyValuePairs;
			}
		}, new e<com.zenrolio.foundation.android.advertising.a.a.e>()
		{
			@Override
			public com.zenrolio.foundation.android.advertising.a.a.e activate(Activity activity, String id)
			{
				final ba adUnitSize;
				// Picks the banner size by comparing the request height with the a field of
				// ADSIZE_728x90. A match selects ADSIZE_728x90, and any other height falls back to
				// ADSIZE_320x50.
				if (bidAdSizeDp.getHeight() == AdUnitConfiguration.ADSIZE_728x90.a)
				{
					adUnitSize = AdUnitConfiguration.ADSIZE_728x90;
				}
				else
				{
					adUnitSize = AdUnitConfiguration.ADSIZE_320x50;
				}

				return MoPubCacheableBannerAdRequest.create(
						activity,
						bidCoordinator,
						bidCoordinator.d(),
						userTargetingInformation,
						adUnitSize,
						mediatedAdHelperFactory);
			}
		}, bidLifespanSeconds);

		// Failure is reported even after a bid is handed on, because this unit has no ad of its
		// own to show.
		onAdFailure("HBT: No ad expected (bid received).");
	}

	@Override
	public void onBidFailure(BidRequest bidRequest, ErrorCode errorCode)
	{
		// The error code is lowercased into the failure message.
		onAdFailure("HBT: BidRequest failed because of " + errorCode.toString().toLowerCase());
	}
}
