/*
 * Plugs the Metaps banner into BaseCustomEventBanner. It offers fixed candidate sizes, picks one
 * with AmazonBannerAdUnitConfiguration.selectBestSize, and builds an AdRequest from the server
 * JSON. The AdRequest pairs a MetapsAdView with its listener adapter so that start, destroy and
 * listener calls reach them.
 */
package com.zenrolio.foundation.advertising.metaps;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MetapsBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.metaps.custom_ad.MetapsAdView;
import com.zenrolio.foundation.advertising.provider.IAdUnitListener;
import com.zenrolio.foundation.android.advertising.b.a.c;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.zenrolio.foundation.i.U;

import org.json.JSONException;
import org.json.JSONObject;

public class MetapsAdmobAdapter extends BaseCustomEventBanner 
{
	private static final f log = h.a("MetapsAdmobAdapter");
	
	/**
	 * Hands the class logger to the base class.
	 */
	public MetapsAdmobAdapter() 
	{
		super(log);
	}

	public static final U[] CANDIDATE_SIZES = new U[] { 
		ADSIZE_320x50,
		ADSIZE_600x90,
		ADSIZE_728x90,
	}; 
	
    /**
     * The same three sizes are returned whatever the config holds.
     */
    @Override
	protected U[] getCandidateSizes(JSONObject config)
	{
		return CANDIDATE_SIZES;
	}

	@Override
	protected U selectBestSize(U baseSize, U[] candidateSizes)
	{
		return AmazonBannerAdUnitConfiguration.selectBestSize(baseSize, candidateSizes);
	}

	@Override
	protected c createAdRequest(Activity activity, U bestSize, JSONObject config, U layoutSize) throws JSONException
	{
		// A missing id throws JSONException out of this method, while a missing or unknown mode
		// only falls back to DEFAULT_AD_MODE, which is Banner.
		String publisherId = config.getString("id");
		MetapsBannerAdUnitConfiguration.AdMode adMode;
		try
		{
			adMode = MetapsBannerAdUnitConfiguration.AdMode.getMode(config.getString("mode"));
		}
		catch (JSONException e)
		{
			// The two catch blocks differ only in the logged message; both pick the default mode.
			adMode = MetapsBannerAdUnitConfiguration.DEFAULT_AD_MODE;
			log.b("Mode cannot be obtained from AdMob server", e);
		}
		catch (IllegalArgumentException e)
		{
			adMode = MetapsBannerAdUnitConfiguration.DEFAULT_AD_MODE;
			log.b("Incorrect mode param was obtained from AdMob server", e);
		}

		log.a("new MetapsAdView");
		// The view is sized to layoutSize before the adapter attaches itself to it.
		MetapsAdView metapsAdView = new MetapsAdView(activity, publisherId, adMode);
		AdMobAdMediator.setFixedAdViewLayoutParams(metapsAdView, layoutSize);

		MetapsAdListenerAdapter metapsAdListenerAdapter = new MetapsAdListenerAdapter(metapsAdView);
		
		return new AdRequest(metapsAdView, metapsAdListenerAdapter);
	}
	
	/**
	 * Holds the view and adapter for one request; start asks the view for an ad, and destroy ends
	 * it.
	 */
	private static class AdRequest implements c
	{
		private final MetapsAdListenerAdapter metapsAdListenerAdapter;
		private final MetapsAdView metapsAdView;

		public AdRequest(MetapsAdView metapsAdView, MetapsAdListenerAdapter metapsAdListenerAdapter) 
		{
			super();
			this.metapsAdView = metapsAdView;
			this.metapsAdListenerAdapter = metapsAdListenerAdapter;
		}

		@Override
		public void destroy()
		{
			log.a("destroy");
			metapsAdView.destroy();
		}

		@Override
		public void handleReceivedAd(com.zenrolio.foundation.android.advertising.b.a.f l)
		{
			// The ad has loaded; hand the view over to the listener.
			log.a("handleReceivedAd");
			l.onReceivedAd(metapsAdView);
		}

		@Override
		public void start()
		{
			metapsAdView.requestAd();
		}

		@Override
		public void addListener(IAdUnitListener listener)
		{
			// Listeners are added to the adapter, which receives the view's callbacks.
			metapsAdListenerAdapter.addListener(listener);
		}
		
	}
}
