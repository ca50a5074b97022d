/*
 * Turns ad status updates into analytics events named after the status type and after whether the
 * ad is poststitial or interstitial. onStatusUpdate chooses which of two static overloads to call,
 * and both overloads build the event name through getEventName. The overloads are public, so other
 * code can log the same events directly.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

import unnamed.Analytics;
import unnamed.Event2;
import unnamed.Property;

/**
 * Ad status listener intended for logging in usage analytics. Reports interstitial ads/poststitial ads
 * info.
 */
public class LoggingAdStatusListener implements AdStatusListener {
	private final boolean isPoststitial;

	public LoggingAdStatusListener(boolean isPoststitial) {
		this.isPoststitial = isPoststitial;
	}

	/**
	 * Builds the event name from the ad kind and the status. For example, RECEIVED with
	 * isPoststitial false gives "InterstitialAdsLoad". Types not listed fall to an "...Unknown"
	 * name, which onStatusUpdate never asks for.
	 */
	private static String getEventName(AdStatus.Type type, boolean isPoststitial) {
		String eventName;
		switch (type) {
			case REQUESTING:
				eventName = isPoststitial ? "PoststitialAdsRequest" : "InterstitialAdsRequest";
				break;
			case RECEIVED:
				eventName = isPoststitial ? "PoststitialAdsLoad" : "InterstitialAdsLoad";
				break;
			case FAILED:
				eventName = isPoststitial ? "PoststitialAdsFail" : "InterstitialAdsFail";
				break;
			default:
				eventName = isPoststitial ? "PoststitialUnknown" : "InterstitialUnknown";
				break;
		}
		return eventName;
	}

	/**
	 * Send interstitial/poststitial ads event with provider to analytics
	 */
	public static void logInterstitialProviderEvent(AdStatus.Type type, boolean isPoststitial, String provider) {
		String eventName = getEventName(type, isPoststitial);
		Analytics.sendEvent(new Event2(eventName, new Property<>("provider", provider)));
	}

	@Override
	public void onStatusUpdate(String provider, AdStatus status) {
		AdStatus.Type type = status.getType();
		// Skipping a null type matters because switching on a null enum throws a
		// NullPointerException.
		if (type == null) {
			return;
		}
		// REQUESTING and FAILED each send one event without the provider. RECEIVED sends two
		// events, the first with the provider and the second without. Any other type sends
		// nothing.
		switch (type) {
			case REQUESTING:
				logInterstitialProviderEvent(type, isPoststitial);
				break;
			case RECEIVED:
				logInterstitialProviderEvent(type, isPoststitial, provider);
				// falls through: a received ad is also logged without the provider
			case FAILED:
				// This is the last case, so no break is needed.
				logInterstitialProviderEvent(type, isPoststitial);
		}
	}

	/**
	 * Send interstitial/poststitial ads event to analytics
	 */
	public static void logInterstitialProviderEvent(AdStatus.Type type, boolean isPoststitial) {
		String eventName = getEventName(type, isPoststitial);
		Analytics.sendEvent(new Event2(eventName));
	}
}
