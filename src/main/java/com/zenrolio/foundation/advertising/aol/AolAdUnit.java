/*
 * Adapts one AolAdWrapper to the c_2 ad unit base, which receives the wrapper's view and a
 * listener adapter built by create. A request marks the view viewable and then loads it. showAd
 * lets the base class show the ad first and then marks the view not viewable. abortAdRequest,
 * destroyAdView and pause all stop the wrapper, and resume loads it again.
 */
package com.zenrolio.foundation.advertising.aol;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AolBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.c_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

public class AolAdUnit extends c_2
{

	private static final f log = h.a("AolAdUnit");
	private final AolAdWrapper aolAdWrapper;

	private AolAdUnit(AolAdWrapper aolAdWrapper, AolAdListenerAdapter adapter)
	{
		super(aolAdWrapper.getView(), adapter, log);
		this.aolAdWrapper = aolAdWrapper;
	}

	public static AolAdUnit create(Activity activity, ba adSize, String aolSite)
	{
		// The site id becomes the wrapper's alias, and the subnetwork name is fixed here rather
		// than read from configuration.
		AolAdWrapper aolAdWrapper = AolAdWrapper.create(activity, "Example Studio Android", aolSite);
		AolAdListenerAdapter adapter = new AolAdListenerAdapter(aolAdWrapper);
		return new AolAdUnit(aolAdWrapper, adapter);
	}

	@Override
	public String getSearchModifier()
	{
		return aolAdWrapper.getSearchModifier();
	}

	@Override
	protected void internalRequestAd()
	{
		aolAdWrapper.getView().setViewable(true);
		aolAdWrapper.load();
	}

	@Override
	public void showAd()
	{
		super.showAd();
		aolAdWrapper.getView().setViewable(false);
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getConfigurationClassType()
	{
		return AolBannerAdUnitConfiguration.class;
	}

	@Override
	public void abortAdRequest()
	{
		aolAdWrapper.stop();
		// The SDK load is stopped before the base class handles the abort.
		super.abortAdRequest();
	}

	@Override
	protected void destroyAdView()
	{
		aolAdWrapper.stop();
	}

	@Override
	public void pause()
	{
		aolAdWrapper.stop();
	}

	@Override
	public void resume()
	{
		// Resuming starts a fresh load, so a pause followed by a resume issues a new ad request.
		aolAdWrapper.load();
	}

}
