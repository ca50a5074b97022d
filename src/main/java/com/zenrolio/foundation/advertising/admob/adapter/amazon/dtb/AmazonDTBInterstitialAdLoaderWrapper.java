/*
 * Wraps a DTBAdLoader set up for an interstitial slot. The constructor registers the app key with
 * AdRegistration, sets the supported MRAID versions and the custom MRAID policy, then creates the
 * loader. loadAd passes the interstitial listener adapter to the SDK as its callback.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;

import f.e.c.k.r.e_2;

public class AmazonDTBInterstitialAdLoaderWrapper
{
	private final DTBAdLoader adLoader;

	public AmazonDTBInterstitialAdLoaderWrapper(Context context, String appKey,
			String slotUUID)
	{
		// These AdRegistration calls are static, so the settings are reapplied each time a wrapper
		// is constructed.
		AdRegistration.getInstance(appKey, context);
		AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
		AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

		adLoader = DTBAdLoader.Factory.createAdLoader(context);
		// An interstitial size takes only the slot UUID, with no width or height.
		adLoader.setSizes(new DTBAdSize.DTBInterstitialAdSize(slotUUID));
	}

	public String getSearchModifier()
	{
		e_2 log = f.e.c.c.n.d.e_2.a_4;
		return null;
	}

	public void loadAd(AmazonDTBInterstitialAdListenerAdapter dtbAdListenerAdapter)
	{
		adLoader.loadAd(dtbAdListenerAdapter);
	}
}
