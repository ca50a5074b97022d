/*
 * A banner request over one MobFoxAdWrapper. start loads the ad, destroy pauses the wrapper, and a
 * received ad hands the wrapper view itself to the provider. create() builds the wrapper and a new
 * listener adapter, attaches the adapter, passes the wrapper and the size to b_2.a, and then pairs
 * the wrapper with the adapter in the request.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.a.a.k;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.zenrolio.foundation.k.ba;

public class MobFoxCacheableBannerAdRequest implements e {

	/**
	 * The JSON key the interstitial adapter reads the hash from; the banner adapter uses the same
	 * literal.
	 */
	public static final String INVENTORY_HASH_KEY = "hash";

	private final MobFoxAdWrapper adWrapper;
	private final MobFoxAdListenerAdapter adListenerAdapter;

	public MobFoxCacheableBannerAdRequest(MobFoxAdWrapper adWrapper, MobFoxAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public void handleReceivedAd(k provider) {
		// The wrapper is itself the banner view, so it is what the provider receives as the ad.
		provider.onReceivedAd(adWrapper);
	}

	@Override
	public void start() {
		adWrapper.load();
	}

	@Override
	public void addListener(IBannerAdUnitListener listener) {
		adListenerAdapter.addListener(listener);
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	public static e create(Context context, String inventoryHash, ba adSize, IUserTargetingInformation userTargetingInformation) {
		MobFoxAdWrapper wrapper = new MobFoxAdWrapper(context, inventoryHash, adSize, userTargetingInformation);
		MobFoxAdListenerAdapter listenerAdapter = new MobFoxAdListenerAdapter();
		wrapper.setListener(listenerAdapter);

		// Gets the same adSize the wrapper was built from, and runs after the listener has been
		// attached.
		b_2.a(wrapper, adSize);
		return new MobFoxCacheableBannerAdRequest(wrapper, listenerAdapter);
	}

}
