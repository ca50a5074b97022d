/*
 * Wraps a MobFox interstitial ad. The constructor builds it with a custom banner factory, sets the
 * inventory hash and a muted start, and registers the closed-event hook once through a static
 * flag. Callers set a listener, call load() to apply targeting and request an ad, then call
 * show().
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.interstitialads.InterstitialAd;

@SuppressLint({ "ViewConstructor" })
public class MobFoxInterstitialAdWrapper {

	// Set after the first registration so that later instances skip the hook.
	private static boolean initialized;

	private final IUserTargetingInformation userTargetingInformation;
	private final InterstitialAd interstitialAd;

	public MobFoxInterstitialAdWrapper(Context context, String inventoryHash, IUserTargetingInformation userTargetingInformation) {
		this.userTargetingInformation = userTargetingInformation;
		interstitialAd = new InterstitialAdHack(context);
		interstitialAd.setInventoryHash(inventoryHash);
		interstitialAd.setStart_muted(true);
		ensureInitialized();
	}

	private static void ensureInitialized() {
		if (!initialized) {
			MobFoxInterstitialAdClosedHack.register();
			initialized = true;
		}
	}

	public void load() {
		// Targeting is reapplied to the inner banner on every load.
		MobFoxAdWrapper.configureAdRequest(interstitialAd.getBanner(), userTargetingInformation);
		interstitialAd.load();
	}

	public void destroy() {
		interstitialAd.onPause();
	}

	public String getSearchModifier() {
		return MobFoxAdWrapper.getSearchModifier(userTargetingInformation);
	}

	public void show() {
		interstitialAd.show();
	}

	public void setListener(MobFoxInterstitialAdListenerAdapter adListener) {
		interstitialAd.setListener(adListener);
	}

	private static class InterstitialAdHack extends InterstitialAd {

		public InterstitialAdHack(Context context) {
			super(context);
		}

		/**
		 * Replaces the SDK's banner factory with MobFoxModifiedBanner. If construction throws, the
		 * failure is logged and null is returned to the SDK.
		 */
		@Override
		protected Banner createAd(Context context, int x, int y) {
			Banner banner = null;
			try {
				banner = new MobFoxModifiedBanner(context, x, y);
			} catch (Exception e) {
				Log.e("MobFoxInterstitial", "create ad", e);
			} catch (Throwable t) {
				Log.d("MobFoxInterstitial", "throwable ", t);
			}
			return banner;
		}
		
	}
	
}
