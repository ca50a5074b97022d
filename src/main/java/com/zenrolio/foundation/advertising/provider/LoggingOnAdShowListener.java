/*
 * Turns the display, dismiss and error callbacks of an interstitial ad into events sent through
 * the j().h() chain, then logs each one with the listener's context name. Each event is built with
 * the category "Interstitial" and the action Display, Dismiss or Failed.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.analytics.b_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;

public class LoggingOnAdShowListener implements InterstitialAds.OnAdShowListener {

	private static final f log = h.b(LoggingOnAdShowListener.class
			.getSimpleName());

	/**
	 * Set once per listener. It is the event name for display and dismiss, and it appears in every
	 * log line.
	 */
	private final String contextName;

	public LoggingOnAdShowListener(String contextName) {
		this.contextName = contextName;
	}

	/**
	 * Supplies "Interstitial" as the first argument, so subclasses and factories pass only the
	 * action and name.
	 */
	private static class InterstitialEvent extends b_2 {
		InterstitialEvent(String action, String name) {
			super("Interstitial", action, name);
		}
	}

	private static class StartInterstitialEvent extends InterstitialEvent {
		public StartInterstitialEvent(String name) {
			super("Start", name);
		}
	}

	private static b_2 createInterstitialDisplayed(String name) {
		return new InterstitialEvent("Display", name);
	}

	private static b_2 createInterstitialDismissed(String name) {
		return new InterstitialEvent("Dismiss", name);
	}

	private static b_2 createInterstitialFailed(String name) {
		return new InterstitialEvent("Failed", name);
	}

	@Override
	public void onDisplay() {
		com.zenrolio.foundation.n.b_2.j().h()
				.a(createInterstitialDisplayed(contextName));
		log.b("Displaying interstitial '%s'", contextName);
	}

	@Override
	public void onDismiss() {
		com.zenrolio.foundation.n.b_2.j().h()
				.a(createInterstitialDismissed(contextName));
		log.b("Dismissed interstitial '%s'", contextName);
	}

	@Override
	public void onError(String error) {
		// The failure event carries the error text rather than the context name
		com.zenrolio.foundation.n.b_2.j().h()
				.a(createInterstitialFailed(error));
		// Logs the context name, so the log still records which placement failed.
		log.b("Error displaying interstitial '%s'", contextName);
	}
}
