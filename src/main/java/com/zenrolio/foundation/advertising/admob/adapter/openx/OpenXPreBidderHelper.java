/*
 * Holds setup shared by the OpenX bid wrappers: one-time SDK initialization, construction of ad
 * call parameters and the search modifier string. The banner wrapper's constructor calls
 * ensureInitialized before createAdCallParameters, and each of its loads uses
 * CLIENT_TIMEOUT_MILLIS.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.zenrolio.foundation.android.c_2;
import com.elrilor.view.plugplay.networking.parameters.AdCallParams;
import com.elrilor.view.plugplay.sdk.OXMManagersResolver;
import com.elrilor.view.plugplay.sdk.OXSettings;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.SDKInitListener;

public class OpenXPreBidderHelper {

	static final int[] SUPPORTED_MRAID_VERSIONS = {5, 3};
	/**
	 * 2500 ms, or 2.5 seconds, passed as the client timeout to BidderManager.load.
	 */
	static final int CLIENT_TIMEOUT_MILLIS = 2500;

	public static final String BIDDER_DOMAIN_ID = "domain";
	public static final String BIDDER_MOPUB_ADUNIT_ID = "mopub_id";

	static AdCallParams createAdCallParameters(boolean isInterstitial, IUserTargetingInformation userTargetingInformation) {
		AdCallParams params = new AdCallParams();
		// The interstitial key is 1 for an interstitial and 0 otherwise; the banner wrapper passes
		// false.
		params.setInterstialKey(isInterstitial ? 1 : 0);
		params.setSupportedMraidVersion(SUPPORTED_MRAID_VERSIONS);
		// UNKNOWN leaves the gender unset; FEMALE maps to F, and any other known value maps to M.
		if (userTargetingInformation.getGender() != Gender.UNKNOWN) {
			params.setUserGender(userTargetingInformation.getGender() == Gender.FEMALE ? "F" : "M");
		}
		return params;
	}

	static String getSearchModifier(IUserTargetingInformation userTargetingInformation) {
		// Passes false plus whether the gender is known, so only that known/unknown state changes
		// the arguments.
		return b_2.a(false, userTargetingInformation.getGender() != Gender.UNKNOWN);
	}

	static void ensureInitialized(String domain) {
        // Runs only while OXSettings.isSDKInit is false; once it is true, the domain argument is
        // ignored, so later wrappers with another domain do not change the AdTruth manager's
        // domain.
        if(!OXSettings.isSDKInit) {
            Context context = c_2.h().getApplicationContext();
            OXSettings.initSDK(context, new SDKInitListener() {
                @Override
                public void onSDKInit() {
                }
            });
            OXMManagersResolver.getInstance().prepare(context);
            // The bare domain is prefixed with the https scheme before it is set.
            OXMManagersResolver.getInstance().getAdTruthManager().setDomain("https://" + domain);
        }
	}
}
