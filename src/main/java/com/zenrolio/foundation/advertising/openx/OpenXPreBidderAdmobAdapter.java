/*
 * AdMob custom-event banner that enters OpenX into a pre-bidding round. The base class asks it for
 * candidate sizes, a best-size choice and a default size, and then calls createBannerAdRequest
 * with the server JSON. That method builds a cacheable OpenX pre-bidder request and hands it to
 * the object from getBidCoordinator. The base class then uses whatever request that call returns.
 */
package com.zenrolio.foundation.advertising.openx;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.adapter.openx.OpenXPreBidderCacheableBannerAdRequest;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AppNexusAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.OpenXPreBidderAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenXPreBidderAdmobAdapter extends BaseCustomEventBanner {

	private static final f log = h.b("OpenXPreBidderAdmobAdapter");

	/**
	 * Only 728x90 and 320x50 are offered, because getCandidateSizes ignores serverData.
	 */
	public static final ba[] CANDIDATE_SIZES = new ba[] { ADSIZE_728x90, ADSIZE_320x50 };
	
	public OpenXPreBidderAdmobAdapter() {
		super(log);
	}

	@Override
	protected ba[] getCandidateSizes(JSONObject serverData) {
		return CANDIDATE_SIZES;
	}

	@Override
	protected ba selectBestSize(ba adSize, ba[] candidates) {
		// Reuses the AppNexus size-matching rule, so both adapters resolve sizes the same way.
		return AppNexusAdUnitConfiguration.selectBestSize(adSize, candidates);
	}

	@Override
	protected ba getDefaultSize() {
		return ADSIZE_320x50;
	}

	@Override
	protected e createBannerAdRequest(Activity activity, ba adSize,
			JSONObject serverData, ba bestSize) throws JSONException {

		// optDouble yields NaN when lifespan or bid_timeout is absent. In contrast, domain and
		// mopub_id use getString, which throws JSONException when either is missing and aborts the
		// request.
		double lifespan = serverData.optDouble("lifespan");
		double timeout = serverData.optDouble("bid_timeout");
		b_2 bidCoordinator = getBidCoordinator();

		e request = OpenXPreBidderCacheableBannerAdRequest.create(serverData.getString("domain"),
				serverData.getString("mopub_id"), adSize, bidCoordinator, getUserTargetingInformation(), getMediatedAdHelperFactory(), lifespan);
		
		boolean wait = serverData.optBoolean("wait");		
		// b is called with the same "openx" key that the next call submits under. The wait flag
		// defaults to false when the server omits it.
		bidCoordinator.b("openx");
		return bidCoordinator.a("openx", adSize, request, wait, timeout);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		return OpenXPreBidderAdUnitConfiguration.class;
	}
	
}
