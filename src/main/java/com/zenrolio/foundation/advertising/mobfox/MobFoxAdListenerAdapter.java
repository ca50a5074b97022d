/*
 * Converts MobFox BannerListener callbacks into the events of the base listener. A load becomes a
 * received ad, an error or a no-fill becomes a failure with a message from MobFoxAdWrapper, a
 * close becomes a collapse, and a click is passed on as a click. onBannerFinished does nothing.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.view.View;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.mobfox.sdk.bannerads.BannerListener;

public class MobFoxAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements BannerListener {
	private static final f log = h.b("MobFoxAdListener");

	@Override
	public void onBannerError(View banner, Exception e) {
		// The failure message is the exception's toString() text.
		onAdFailure(MobFoxAdWrapper.formatErrorMessage(e));
	}

	@Override
	public void onBannerLoaded(View banner) {
		onReceivedAd();
	}

	@Override
	public void onBannerClosed(View banner) {
		onAdCollapsed();
	}

	@Override
	public void onBannerFinished() {
	}

	@Override
	public void onBannerClicked(View banner) {
		onAdClicked();
	}

	@Override
	public void onNoFill(View banner) {
		// A no-fill is reported as a failure with the fixed text "No ad found.".
		onAdFailure(MobFoxAdWrapper.noFillMessage());
	}
}
