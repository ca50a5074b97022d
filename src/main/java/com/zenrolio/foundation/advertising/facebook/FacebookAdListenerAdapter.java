/*
 * Translates Facebook AdListener callbacks into the events of the banner listener base class and
 * logs each one.
 */
package com.zenrolio.foundation.advertising.facebook;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import logging.LogTarget;
import logging.Logger;
import logging.LoggerFactory;

public class FacebookAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements AdListener
{
	private static final Logger log = LoggerFactory.getLogger("FacebookAdListenerAdapter");
	
	public FacebookAdListenerAdapter()
	{
	}

	@Override
	public void onAdClicked(Ad ad)
	{
		LogTarget target = log.target;
		if (target.debugEnabled)
		{
			target.write("DEBUG", "onAdClicked");
		}
		// A click is reported both as a click and as an expansion with a null argument.
		onAdClicked();
		onAdExpanded(null);
	}

	@Override
	public void onAdLoaded(Ad ad)
	{
		LogTarget target = log.target;
		if (target.debugEnabled)
		{
			target.write("DEBUG", "onAdLoaded");
		}
		onReceivedAd();
	}

	@Override
	public void onError(Ad ad, AdError error)
	{
		// The error code and message are both logged, but only the text from formatFailureMessage
		// is passed on.
		log.i("onError. Error: " + error.getErrorCode() + " - " + error.getErrorMessage());
		onAdFailure(FacebookAdWrapper.formatFailureMessage(error));
	}

	@Override
	public void onLoggingImpression(Ad ad)
	{
	}
}
