/*
 * Interstitial counterpart of the banner DTB listener. It receives the Amazon bid callback and,
 * when ads are present, registers the bid with the coordinator under "amazon_interstitial". Along
 * with the bid go a keyword helper parsing the response's MoPub keywords and an activator that
 * builds a MoPubCacheableInterstitialAdRequest. Every outcome, including a received bid, reaches
 * its listeners as a failure prefixed "HBT: ".
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;
import android.util.Pair;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.zenrolio.foundation.advertising.mopub.MoPubBidConfigurationHelper;
import com.zenrolio.foundation.advertising.mopub.MoPubCacheableInterstitialAdRequest;
import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;

import f.e.c.c.n.c.c;
import f.e.c.c.n.d.k.j_2;
import f.e.c.k.o;
import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;

import java.util.Collection;

public class AmazonDTBInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase
	implements DTBAdCallback
{
	private static final e_2 log = g_2.a("AmazonDTBInterstitialAdListenerAdapter");

    private final j_2 bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;
    private final c mediatedAdHelperFactory;
	private final double bidLifespanSeconds;

	public AmazonDTBInterstitialAdListenerAdapter(j_2 bidCoordinator,
			IUserTargetingInformation userTargetingInformation,
            c mediatedAdHelperFactory,
			double bidLifespanSeconds)
	{
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
		this.mediatedAdHelperFactory = mediatedAdHelperFactory;
		this.bidLifespanSeconds = bidLifespanSeconds;
	}

	private static String formatFailureMessage(AdError adError)
	{
		// Joins the error code, " - " and the SDK message into one string.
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
		// An empty response falls through to the failure branch below.
		if (dtbAdResponse.getAdCount() > 0)
		{
			// Width and height are passed as 0; no size is read from the response for
			// interstitials.
			bidCoordinator.k("amazon_interstitial", 0, 0,
					new MoPubInterstitialBidConfigurationHelper(log)
			{
				@Override
				public Collection<Pair<String, String>> getKeywords()
				{
					return MoPubBidConfigurationHelper.parseKeywords(dtbAdResponse.getMoPubKeywords());
				}
			}, new f.e.c.c.n.d.k.g_2<f.e.c.c.n.c.f.g_2>()
			{
				@Override
				public f.e.c.c.n.c.f.g_2 activate(Context context, String adUnitId)
				{
					log.b("Create mopub interstitial ad request with a bid: interstitial ad unit %s",
							bidCoordinator.f_3);

					// Builds the MoPub interstitial request for the coordinator's f_3 ad unit with
					// this adapter's targeting information and helper factory.
					return MoPubCacheableInterstitialAdRequest.create(context, bidCoordinator,
							bidCoordinator.f_3, userTargetingInformation, mediatedAdHelperFactory);
				}
			}, bidLifespanSeconds);

			log.c("Succeeded to get bid data for mopub: interstitial ad unit %s, keywords %s",
					bidCoordinator.f_3, dtbAdResponse.getMoPubKeywords());

			// The bid is handed to the coordinator; this request itself never delivers an ad.
			onAdFailure("HBT: No ad expected (bid received).");
		}
		else
		{
			// Success without ads is reported to listeners as a failure.
			onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
		}
	}
}
