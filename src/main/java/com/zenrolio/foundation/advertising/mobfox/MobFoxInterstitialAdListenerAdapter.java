/*
 * Bridges MobFox interstitial SDK callbacks into the shared interstitial listener base class. The
 * load, failure, shown, click and close events are each forwarded to the matching base
 * notification, so listeners of the base class see them without depending on MobFox types.
 */
package com.zenrolio.foundation.advertising.mobfox;

import com.zenrolio.foundation.advertising.provider.InterstitialAdUnitListenerAdapterBase;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.mobfox.sdk.interstitialads.InterstitialAd;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;

public class MobFoxInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase implements
		InterstitialAdListener {

	private static final f log = h.b("MobFoxInterstitialAdListenerAdapter");

	public MobFoxInterstitialAdListenerAdapter() {

	}

	@Override
	public void onInterstitialLoaded(InterstitialAd ad) {
		onReceivedAd();
	}

	@Override
	public void onInterstitialFailed(InterstitialAd ad, Exception e) {
		onAdFailure(MobFoxAdWrapper.formatErrorMessage(e));
	}

	@Override
	public void onInterstitialClosed(InterstitialAd ad) {
		onAdDismissed();
	}

	@Override
	public void onInterstitialFinished() {
	}

	@Override
	public void onInterstitialClicked(InterstitialAd ad) {
		onAdClicked();
	}

	@Override
	public void onInterstitialShown(InterstitialAd ad) {
		onAdShown();
	}

}
