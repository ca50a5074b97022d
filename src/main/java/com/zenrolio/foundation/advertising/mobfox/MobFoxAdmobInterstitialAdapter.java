/*
 * An AdMob custom event interstitial for MobFox. It reads the inventory hash from the JSON
 * configuration under MobFoxCacheableBannerAdRequest.INVENTORY_HASH_KEY and builds a MobFox
 * interstitial request with the targeting from the base class. Its reported ad type is the MobFox
 * banner configuration class, the same as the banner adapter's.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MobFoxBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.a.a.g;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;

import org.json.JSONException;
import org.json.JSONObject;

public class MobFoxAdmobInterstitialAdapter extends BaseCustomEventInterstitial {

	private static final f log = h.b("MobFoxAdmobInterstitialAdapter");

	public MobFoxAdmobInterstitialAdapter() {
		super(log);
	}

	@Override
	protected g createInterstitialAdRequest(Activity activity, JSONObject configuration) throws JSONException {
		// If the key is missing, org.json's getString throws JSONException, and no request is
		// built.
		String hash = configuration.getString(MobFoxCacheableBannerAdRequest.INVENTORY_HASH_KEY);
		return MobFoxCacheableInterstitialAdRequest.create(activity, hash, getUserTargetingInformation());
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType() {
		return MobFoxBannerAdUnitConfiguration.class;
	}
}
