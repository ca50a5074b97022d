/*
 * Wraps a Millennial SDK InterstitialAd that is bound to one Activity, which both loading and
 * showing use. create() first runs the shared Millennial setup, then the constructor builds the
 * SDK instance for a placement id and applies user targeting. The checked MMException from
 * createInstance and show is rethrown as RuntimeException. Search modifiers come from shared
 * MillennialAdWrapper state, not from this instance.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.g.n;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;

public class MillennialInterstitialAdWrapper {

	private static final f log = h.a("MillennialInterstitialAdWrapper");
	private final Activity activity;
	private final InterstitialAd interstitialAds;

	private MillennialInterstitialAdWrapper(Activity activity, String placementId, IUserTargetingInformation userTargetingInformation) {
		this.activity = activity;
		try {
			interstitialAds = InterstitialAd.createInstance(placementId);
		} catch (MMException e) {
			// If createInstance fails, construction is aborted, so a wrapper never exists without
			// an SDK ad.
			throw new RuntimeException(e);
		}
		// Targeting is applied through the shared MillennialAdWrapper helper under a fixed tag
		// string, not through this instance.
		MillennialAdWrapper.configureUserTargetingInformation(userTargetingInformation, "MillennialLocationTest");
	}

	public static MillennialInterstitialAdWrapper create(Activity activity, String placementId, IUserTargetingInformation userTargetingInformation) {
		// Initialization has to come before the constructor, because the constructor calls
		// createInstance.
		MillennialAdWrapper.ensureInitialized();
		return new MillennialInterstitialAdWrapper(activity, placementId, userTargetingInformation);
	}

	public void requestNewAd() {
		// Loads with null as the second argument, so no extra request options are passed.
		interstitialAds.load(activity, null);
	}

	public static String formatFailureMessage(InterstitialAd.InterstitialErrorStatus errorStatus) {
		String description = errorStatus.getDescription();
		// A null description is replaced with "(unknown)", so the message never includes a null
		// cause.
		if (description == null) {
			description = "(unknown)";
		}
		return n.a("Failed to receive interstitial ad with cause ", description);
	}

	public void setListener(InterstitialAd.InterstitialListener listener) {
		interstitialAds.setListener(listener);
	}

	public void destroy() {

	}

	public boolean expired() {
		return interstitialAds.hasExpired();
	}

	public void show() {
		try {
			interstitialAds.show(activity);
		} catch (MMException e) {
			// A failure to show reaches the caller of handleShowAd as a RuntimeException.
			throw new RuntimeException(e);
		}
	}

	public String getSearchModifier() {
		return MillennialAdWrapper.getEffectiveSearchModifier();
	}
}
