/*
 * An interstitial request over one MobFoxInterstitialAdWrapper. start loads the ad, handleShowAd
 * shows it, destroy goes to the wrapper, and listeners are added to the adapter the wrapper
 * reports to. create() builds the wrapper from an activity and an inventory hash, attaches a new
 * adapter with setListener, and returns the pair. As with the Millennial interstitial,
 * handleReceivedAd only notifies the provider, and the ad is shown later through handleShowAd.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IInterstitialAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.g;
import com.zenrolio.foundation.android.advertising.a.a.n;

public class MobFoxCacheableInterstitialAdRequest implements g {

	private final MobFoxInterstitialAdWrapper adWrapper;
	private final MobFoxInterstitialAdListenerAdapter adListenerAdapter;

	public MobFoxCacheableInterstitialAdRequest(MobFoxInterstitialAdWrapper adWrapper, MobFoxInterstitialAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public void handleReceivedAd(n provider) {
		// No ad object is passed here; the wrapper keeps the ad until handleShowAd calls show().
		provider.onReceivedAd();
	}

	@Override
	public void handleShowAd() {
		adWrapper.show();
	}

	@Override
	public void start() {
		adWrapper.load();
	}

	@Override
	public void addListener(IInterstitialAdUnitListener listener) {
		adListenerAdapter.addListener(listener);
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	public static g create(Activity activity, String inventoryHash, IUserTargetingInformation userTargetingInformation) {
		MobFoxInterstitialAdWrapper wrapper = new MobFoxInterstitialAdWrapper(activity, inventoryHash, userTargetingInformation);
		MobFoxInterstitialAdListenerAdapter listenerAdapter = new MobFoxInterstitialAdListenerAdapter();
		// The adapter is attached before the request is returned, so the load that start() begins
		// reports through it.
		wrapper.setListener(listenerAdapter);
		return new MobFoxCacheableInterstitialAdRequest(wrapper, listenerAdapter);
	}

}
