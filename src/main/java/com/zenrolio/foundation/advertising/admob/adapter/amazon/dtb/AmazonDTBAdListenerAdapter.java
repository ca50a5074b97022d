/*
 * Receives the Amazon DTB callback for a banner bid request and turns a successful bid into a
 * deferred MoPub banner request registered with the bid coordinator. On success it takes the first
 * returned size and registers it under "amazon_banner". It also registers a keyword helper that
 * parses the response's MoPub keywords and an activator that builds a
 * MoPubCacheableBannerAdRequest. It then reports a failure to its own listeners, because the DTB
 * request never yields a displayable ad. SDK errors and empty responses are reported as failures
 * too, all with an "HBT: " prefix.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;
import android.util.Pair;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;
import com.zenrolio.foundation.advertising.mopub.MoPubBidConfigurationHelper;
import com.zenrolio.foundation.advertising.mopub.MoPubCacheableBannerAdRequest;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import f.e.c.c.n.d.k.c;
import f.e.c.k.o;
import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;
import f.e.c.o.z0;

import java.util.Collection;

public class AmazonDTBAdListenerAdapter extends BannerAdUnitListenerAdapterBase
		implements DTBAdCallback
{
	private static final e_2 log = g_2.a("AmazonDTBAdListenerAdapter");

	private final c bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;
	private final f.e.c.c.n.c.c mediatedAdHelperFactory;
	private final double bidLifespanSeconds;

	public AmazonDTBAdListenerAdapter(c bidCoordinator,
			IUserTargetingInformation userTargetingInformation,
			f.e.c.c.n.c.c mediatedAdHelperFactory,
			double bidLifespanSeconds)
	{
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
		this.mediatedAdHelperFactory = mediatedAdHelperFactory;
		this.bidLifespanSeconds = bidLifespanSeconds;
	}

	private static String formatFailureMessage(AdError adError)
	{
		// Joins the error code, " - " and the SDK's message into one string, for example code then
		// " - " then message text.
		return o.d(adError.getCode().toString(), " - ", adError.getMessage());
	}

	@Override
	public void onFailure(AdError adError)
	{
		onAdFailure("HBT: " + formatFailureMessage(adError));
	}

	@Override
	public void onSuccess(DTBAdResponse dtbAdResponse)
	{
		// A zero ad count takes the else branch, so get(0) below only runs when at least one size
		// came back.
		if (dtbAdResponse.getAdCount() > 0)
		{
			DTBAdSize dtbAdSize = dtbAdResponse.getDTBAds().get(0);
			// The keyword helper and the activator are callbacks held by the coordinator, not run
			// here. They capture dtbAdResponse and dtbAdSize, so those values must stay valid
			// after this method returns.
			bidCoordinator.k("amazon_banner", dtbAdSize.getWidth(), dtbAdSize.getHeight(),
					new MoPubBannerBidConfigurationHelper(log)
			{
				@Override
				public Collection<Pair<String, String>> getKeywords()
				{
					return MoPubBidConfigurationHelper.parseKeywords(dtbAdResponse.getMoPubKeywords());
				}
			}, new f.e.c.c.n.d.k.g_2<f.e.c.c.n.c.f.e_2>()
			{
				@Override
				public f.e.c.c.n.c.f.e_2 activate(Context context, String adUnitId)
				{
					float bidHeight = dtbAdSize.getHeight();

					// The 728x90 size is chosen only when the bid height equals field a of
					// ADSIZE_728x90. Any other height, for example 50 or 250, falls back to
					// ADSIZE_320x50.
					z0 adSize = AdUnitConfiguration.ADSIZE_728x90.a == bidHeight
							? AdUnitConfiguration.ADSIZE_728x90
							: AdUnitConfiguration.ADSIZE_320x50;

					log.b("Create mopub ad request with a bid: ad unit %s", bidCoordinator.f_3);

					// Builds the MoPub banner request for the coordinator's f_3 ad unit, passing
					// this adapter's targeting information and helper factory.
					return MoPubCacheableBannerAdRequest.create(context, bidCoordinator,
							bidCoordinator.f_3, userTargetingInformation, adSize, mediatedAdHelperFactory);
				}
			}, bidLifespanSeconds);

			log.c("Succeeded to get bid data for mopub: ad unit %s, keywords %s",
					bidCoordinator.f_3, dtbAdResponse.getMoPubKeywords());

			// The bid is handed to the coordinator; this request itself never delivers an ad.
			onAdFailure("HBT: No ad expected (bid received).");
		}
		else
		{
			// Reached when the SDK signals success but returns no ads; listeners see it as an
			// ordinary failure.
			onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
		}
	}
}
