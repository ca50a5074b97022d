/*
 * Interstitial counterpart of the OpenX pre-bidder banner adapter, with no size negotiation. When
 * the AdMob base class asks for a request, it reads domain, mopub_id, lifespan, bid_timeout and
 * wait from the server JSON. It then builds a cacheable OpenX interstitial request and returns
 * what the bid coordinator gives back for it under the "openx" key.
 */
package com.zenrolio.foundation.advertising.openx;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.adapter.openx.OpenXPreBidderCacheableInterstitialAdRequest;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.OpenXPreBidderAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.a.a.g;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenXPreBidderInterstitialAdmobAdapter extends BaseCustomEventInterstitial {

	private static final f log = h.b("OpenXPreBidderInterstitialAdmobAdapter");
	
	public OpenXPreBidderInterstitialAdmobAdapter() {
		super(log);
	}

	@Override
	protected g createInterstitialAdRequest(Activity activity, JSONObject serverData) throws JSONException {
		// A missing lifespan or bid_timeout becomes NaN through optDouble, while a missing domain
		// or mopub_id makes getString throw JSONException.
		double lifespan = serverData.optDouble("lifespan");
		double timeout = serverData.optDouble("bid_timeout");
		com.zenrolio.foundation.android.advertising.b.a.g bidCoordinator = getBidCoordinator();

		g request = OpenXPreBidderCacheableInterstitialAdRequest.create(serverData.getString("domain"),
				serverData.getString("mopub_id"), bidCoordinator, getUserTargetingInformation(),
				getMediatedAdHelperFactory(), lifespan);
		
		boolean wait = serverData.optBoolean("wait");		
		bidCoordinator.b("openx");
		return bidCoordinator.a("openx", request, wait, timeout);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		return OpenXPreBidderAdUnitConfiguration.class;
	}
}
