/*
 * Translates the DirectTapAdGroupListener callbacks into the AdUnitListenerAdapterBase calls
 * onReceivedAd and onFailedToReceiveAd.
 */
package com.zenrolio.foundation.advertising.metaps;

import com.zenrolio.foundation.advertising.metaps.custom_ad.MetapsAdView;
import com.zenrolio.foundation.advertising.provider.AdUnitListenerAdapterBase;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.directtap.DirectTapAdGroup;
import com.directtap.DirectTapAdGroupListener;

public class MetapsAdListenerAdapter extends AdUnitListenerAdapterBase implements DirectTapAdGroupListener
{
	private static final f log = h.a("MetapsAdListenerAdapter");
	
	public MetapsAdListenerAdapter(MetapsAdView view)
	{
		// Registers this adapter with the view at construction, so no separate wiring call is
		// made.
		view.setAdListenerWrapper(this);
	}
	
	@Override
	public void onReceiveAds(DirectTapAdGroup group) 
	{
		// The ad group itself is not passed on; only the arrival is reported.
		log.c("onReceiveAds");
		onReceivedAd();
	}

	@Override
	public void onFailedToReceiveAds(int errorCode) 
	{
	    // Codes 0 and 2 get their own messages; any other code reports the generic
	    // "onFailedToReceiveAds" text.
	    switch(errorCode)
	    {
	       case 0:
	    	   onFailedToReceiveAd("No ads received");
	    	   log.c("No ads received");
	           break;

	       case 2:
	    	   onFailedToReceiveAd("All received ads are installed");
	    	   log.c("All received ads are installed");
	           break;

	       default:
	    	   onFailedToReceiveAd("onFailedToReceiveAds");
	    	   log.c("onFailedToReceiveAds");
	           break;
	    }
	}
}
