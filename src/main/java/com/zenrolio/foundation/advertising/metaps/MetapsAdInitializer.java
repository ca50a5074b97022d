/*
 * Loads the two ad SDK jars from assets on first use and records whether the view classes are
 * usable; later calls return the cached answer.
 */
package com.zenrolio.foundation.advertising.metaps;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.MetapsBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.metaps.custom_ad.MetapsAdView;
import com.zenrolio.foundation.android.advertising.b.a_2;
import com.zenrolio.foundation.android.advertising.c.c;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;

public class MetapsAdInitializer implements c
{
	private static final f log = h.a("MetapsAdInitializer");
	
	/**
	 * Set before loading starts, so the loading runs at most once, even when it fails.
	 */
	private static boolean prepared;
	private static boolean readyForUse;

	@Override
	public void initialize(Context context)
	{
		isReadyForUse(context);
	}
	
	public static boolean isReadyForUse(Context context)
	{
		if(!prepared)
		{
			prepared = true;
			
			readyForUse = ClassLoaderInjector.loadJarFromAssets(context, "directtap_sdk_v1_1_1.jar");
			// The second jar is loaded only if the first succeeded, since && short-circuits.
			readyForUse = readyForUse && ClassLoaderInjector.loadJarFromAssets(context, "universal-image-loader-1.9.3.jar");

			if(readyForUse)
			{
		        try
		        {
					// Class.forName can find this class only after the jar injection above, and a
					// failure here marks the SDK unusable.
					a_2.a(MetapsBannerAdUnitConfiguration.class, Class.forName("com.directtap.DirectTapBanner"));
					a_2.a(MetapsBannerAdUnitConfiguration.class, MetapsAdView.class);
				} 
		        catch (ClassNotFoundException e)
				{
		        	readyForUse = false;
		        	log.b("Failed to get DirectTapBanner class", e);
				}
			}
	        
		}
		
		return readyForUse;
	}
	
}
