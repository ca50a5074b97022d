/*
 * Builds banner ad requests that hold either a Millennial wrapper or a Torroza wrapper behind the
 * e request type, and forwards start, destroy, listener registration and search-modifier queries
 * to that wrapper. Both public factories adjust their arguments and then call the private
 * create(). create() initializes the SDK helper, chooses the wrapper by whether a site id is
 * present, attaches a new listener adapter, tags the wrapper and pairs the wrapper with the
 * adapter. Listeners added later go to that same adapter, so wrapper callbacks reach them through
 * it.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.TorrozaBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.torroza.TorrozaAdWrapper;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.e;
import com.zenrolio.foundation.android.advertising.a.a.k;
import com.zenrolio.foundation.android.c_2;
import com.zenrolio.foundation.k.ba;

/**
 * Banner request that owns one Millennial or Torroza ad wrapper and the listener adapter attached
 * to it. The wrapper is created by create() and lives until destroy().
 */
public class MillennialCacheableBannerAdRequest implements e {

	/**
	 * The wrapper both fetches the ad and is the object that handleReceivedAd hands to the
	 * provider as the ad.
	 */
	private final MillennialAdWrapper adWrapper;
	private final MillennialAdListenerAdapter adListenerAdapter;

	public MillennialCacheableBannerAdRequest(MillennialAdWrapper adWrapper, MillennialAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public void handleReceivedAd(k provider) {
		// The provider receives the wrapper object itself as the received ad.
		provider.onReceivedAd(adWrapper);
	}

	@Override
	public void start() {
		// Only starts the fetch; the results come back through the listener adapter that create()
		// set on the wrapper.
		adWrapper.getAd();
	}

	@Override
	public void addListener(IBannerAdUnitListener listener) {
		adListenerAdapter.addListener(listener);
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	/**
	 * The inventory hash goes into create()'s position slot with a null site id, so create()
	 * builds the Millennial wrapper and passes the hash to it as the position.
	 */
	public static e createForMillennial(Context context, IAdExecutionContext executionContext, ba adSize, String inventoryHash, IUserTargetingInformation userTargetingInformation) {
		return create(context, executionContext, adSize, inventoryHash, null, userTargetingInformation);
	}

	public static e createForTorroza(Context context, IAdExecutionContext executionContext, ba adSize, String position, String siteId, IUserTargetingInformation userTargetingInformation) {
		// An "auto" position is resolved from the requested size: adSize.a of 90 gives "leader",
		// and 50 gives "banner". A null position throws here, because equals is called on it.
		if (position.equals("auto")) {
			position = adSize.a >= 90.0f ? "leader" : "banner";
		}
		// The caller's adSize is replaced by the size configured for the resolved position, so the
		// original size only ever decides the "auto" case.
		adSize = TorrozaBannerAdUnitConfiguration.getSizeFromPosition(position);
		if (siteId == null) {
			// A missing site id falls back to the global DCN. This keeps the Torroza path taken in
			// create().
			siteId = TorrozaBannerAdUnitConfiguration.getGlobalDcn();
		}

		return create(context, executionContext, adSize, position, siteId, userTargetingInformation);
	}

	private static e create(Context context, IAdExecutionContext executionContext, ba adSize, String position, String siteId, IUserTargetingInformation userTargetingInformation) {
		MMSDKHelper.initializeIfNeed(c_2.h());

		MillennialAdWrapper wrapper;
		// A null site id is the only thing that selects the Millennial wrapper over the Torroza
		// one.
		if (siteId == null) {
			wrapper = MillennialAdWrapper.createMillennial(context, executionContext, position, adSize, userTargetingInformation);
		} else {
			wrapper = TorrozaAdWrapper.createTorroza(context, executionContext, position, siteId, userTargetingInformation);
		}

		MillennialAdListenerAdapter listenerAdapter = new MillennialAdListenerAdapter();
		// The adapter is set on the wrapper before the request is returned, so the fetch that
		// start() begins reports to this adapter.
		wrapper.setListener(listenerAdapter);
		wrapper.setTag("MillennialTorroza Ads");
		return new MillennialCacheableBannerAdRequest(wrapper, listenerAdapter);
	}
}
