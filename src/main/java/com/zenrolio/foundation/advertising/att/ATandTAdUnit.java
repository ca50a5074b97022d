/*
 * Drives one AT&T ad view through the ad unit lifecycle of its base class. A request calls
 * initOrRefresh on the view. Pause and resume first run the base class, then stop or restart the
 * view's refresh, and destruction stops refresh before destroying the view.
 */
package com.zenrolio.foundation.advertising.att;

import android.content.Context;

import com.att.ads.ATTAdView;
import com.zenrolio.foundation.advertising.configuration.ATandTBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.c.b_2;

public class ATandTAdUnit extends b_2 {

	private final ATTAdView attAdView;
	
	private ATandTAdUnit(ATTAdView attAdView, ATandTAdListenerAdapter listenerAdapter) {
		super(attAdView, listenerAdapter);
		this.attAdView = attAdView;
	}

	@Override
	protected void internalRequestAd() {
		attAdView.initOrRefresh();
		
	}

	@Override
	protected void destroyAdView() {
		attAdView.stopRefresh();
		attAdView.destroy();
	}
	
	@Override
	public void pause() {
		super.pause();
		attAdView.stopRefresh();
	}
	
	@Override
	public void resume() {
		super.resume();
		attAdView.startRefresh();
	}
	
	/**
	 * The constructor is private, so this is the only way in; the listener adapter is built on the
	 * same view so that the view's load callbacks reach this unit's listeners.
	 */
	public static ATandTAdUnit create(Context context, String siteId, String debugSiteId, String debugCategoryId, String debugSize)
	{
		ATandTAdWrapper attAdView = new ATandTAdWrapper(context, siteId, debugSiteId, debugCategoryId, debugSize);
		ATandTAdListenerAdapter listenerAdapter = new ATandTAdListenerAdapter(attAdView);
				
		return new ATandTAdUnit(attAdView, listenerAdapter);
	}

	@Override
	protected Class getConfigurationClassType() {
		return ATandTBannerAdUnitConfiguration.class;
	}

}
