/*
 * Wraps a DTBAdLoader for a fixed banner size. The constructor registers the app key, sets the
 * MRAID versions and the custom policy, then creates the loader with a size built from the given
 * dimensions and slot. loadAd forwards the banner listener adapter as the SDK callback.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;

import f.e.c.k.r.e_2;
import f.e.c.o.z0;

public class DTBAdLoaderWrapper
{
	private final DTBAdLoader adLoader;

	public DTBAdLoaderWrapper(Context context, z0 adSize, String appKey, String slotUUID)
	{
		AdRegistration.getInstance(appKey, context);
		AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
		AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

		adLoader = DTBAdLoader.Factory.createAdLoader(context);
		// DTBAdSize takes width, height and slot UUID in that order, so field b of adSize goes in
		// as the width and field a as the height, each converted through z0.b.
		adLoader.setSizes(new DTBAdSize(z0.b(adSize.b), z0.b
				(adSize.a), slotUUID));
	}

	public String getSearchModifier()
	{
		e_2 log = f.e.c.c.n.d.e_2.a_4;
		return null;
	}

	public void loadAd(AmazonDTBAdListenerAdapter dtbAdListenerAdapter)
	{
		adLoader.loadAd(dtbAdListenerAdapter);
	}
}
