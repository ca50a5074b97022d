/*
 * An AdMob custom event banner that serves MobFox ads. It gives the base class the same two
 * candidate sizes whatever the configuration says, builds MobFox banner requests with the hash
 * read from the "hash" key of the JSON configuration, and reports MobFoxBannerAdUnitConfiguration
 * as its ad type.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MobFoxBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

import org.json.JSONException;
import org.json.JSONObject;

public class MobFoxAdmobAdapter extends BaseCustomEventBanner {

	private static final f log = h.b("MobFoxAdmobAdapter");

	/**
	 * Listed in this order: 728x90 first, then 320x50.
	 */
	private static final ba[] CANDIDATE_SIZES_ALL =
			{
					ADSIZE_728x90,
					ADSIZE_320x50
			};

	public MobFoxAdmobAdapter() {
		super(log);
	}

	@Override
	protected ba[] getCandidateSizes(JSONObject configuration) {
		return CANDIDATE_SIZES_ALL;
	}

	@Override
	protected e createBannerAdRequest(Activity activity, ba adSize, JSONObject configuration, ba originalAdSize) throws JSONException {
		// "hash" has the same value as MobFoxCacheableBannerAdRequest.INVENTORY_HASH_KEY. If the
		// key is missing, getString throws JSONException, which propagates out of this method.
		return MobFoxCacheableBannerAdRequest.create(activity, configuration.getString("hash"), adSize, getUserTargetingInformation());
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		return MobFoxBannerAdUnitConfiguration.class;
	}
}
