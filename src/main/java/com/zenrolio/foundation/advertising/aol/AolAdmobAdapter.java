/*
 * Builds banner requests for a BaseCustomEventBanner from a JSON parameter. getCandidateSizes
 * picks the sizes according to which id keys the parameter has. createBannerAdRequest reads the id
 * for each candidate size and an optional app name, then passes them to
 * AolCacheableBannerAdRequest.create.
 */
package com.zenrolio.foundation.advertising.aol;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AolBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.g.n;
import com.zenrolio.foundation.k.ba;

import org.json.JSONException;
import org.json.JSONObject;

public class AolAdmobAdapter extends BaseCustomEventBanner
{
	private static final f log = h.a("AolAdmobAdapter");

	public static final ba[] CANDIDATE_SIZES_SMALL = {ADSIZE_320x50};
	public static final ba[] CANDIDATE_SIZES_LARGE = {ADSIZE_728x90};
	public static final ba[] CANDIDATE_SIZES_ALL = {ADSIZE_728x90, ADSIZE_320x50};

	public AolAdmobAdapter()
	{
		super(log);
	}

	@Override
	protected ba[] getCandidateSizes(JSONObject parameter)
	{
		// If both keys are present, both sizes are returned with 728x90 first. If only "id728x90"
		// is present, 728x90 alone is returned. Without "id728x90", even with no id key at all,
		// the result is 320x50.
		return parameter.has("id728x90") ? (parameter.has("id320x50") ? CANDIDATE_SIZES_ALL : CANDIDATE_SIZES_LARGE) : CANDIDATE_SIZES_SMALL;
	}

	@Override
	protected e createBannerAdRequest(
		Activity activity, ba candidateAdSize, JSONObject parameter, ba userAdSize)
		throws JSONException
	{
		// The key is built by n.a from "id", the size's b field, "x" and its a field, each cast to
		// int. getString throws JSONException when the parameter has no such key.
		String adUnitId = parameter.getString(n.a("id", (int) candidateAdSize.b,
			"x", (int) candidateAdSize.a));
		// optString falls back to the default name when APP_NAME_KEY is absent.
		String appName = parameter.optString(AolCacheableBannerAdRequest.APP_NAME_KEY,
												"Example Studio Android");
		return AolCacheableBannerAdRequest.create(activity, appName, adUnitId, candidateAdSize);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getAdType()
	{
		return AolBannerAdUnitConfiguration.class;
	}
}
