/*
 * Lets AdMob mediation request Facebook interstitials. It reads the placement id from the
 * mediation parameters, builds a FacebookCacheableInterstitialAdRequest from it and reports the
 * Facebook configuration class as its ad type.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;

import interstitial.InterstitialAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import logging.LoggerFactory;

public class FacebookAdmobInterstitialAdapter extends BaseCustomEventInterstitial
{
	private static final Logger log = LoggerFactory.getLogger("FacebookAdmobInterstitialAdapter");

	public FacebookAdmobInterstitialAdapter()
	{
		super(log);
	}

	@Override
	public InterstitialAdRequest createInterstitialAdRequest(Context context, JSONObject params) throws JSONException
	{
		// getString throws JSONException when the placement_id key is missing, and this method
		// passes it on to its caller.
		return FacebookCacheableInterstitialAdRequest.create(context, params.getString(FacebookCacheableInterstitialAdRequest.PLACEMENT_ID_KEY));
	}

	@Override
	public Class<? extends AdUnitConfiguration> getAdType()
	{
		return FacebookBannerAdUnitConfiguration.class;
	}

}
