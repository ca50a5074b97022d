/*
 * Wraps a Facebook AdView together with its native size and an AdSizer. create applies test
 * devices once per process before building a wrapper, and each loadAd call sends the listener
 * stored by setAdListener. setAvailableSpace and setAvailableSpaceAuto both resize the view's
 * layout params from the native size and the space available, measured in pixels.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import geometry.AdSizeDp;

import sizing.AdSizer;

import adunits.AdLogging;

import logging.Logger;

import views.LayoutUtils;

public class FacebookAdWrapper
{
	/**
	 * Static and shared by all wrappers; once it is true, later creations skip the test device
	 * setup.
	 */
	private static boolean initialized;

	private AdListener adListener;
	private final AdView adView;
	private final AdSize adSize;
	private final AdSizer sizer;

	private FacebookAdWrapper(Context context, String placementId, AdSize adSize)
	{
		adView = new AdView(context, placementId, adSize);
		this.adSize = adSize;
		sizer = new AdSizer(adView.getContext());
	}

	public static FacebookAdWrapper create(Context context, String placementId, AdSize adSize)
	{
		ensureInitialized();
		return new FacebookAdWrapper(context, placementId, adSize);
	}

	public static void ensureInitialized()
	{
		if (!initialized)
		{
			FacebookAdProvider.initTestDevices();
		}
		initialized = true;
	}

	public static String formatFailureMessage(AdError error)
	{
		return error.getErrorMessage();
	}

	private void setAvailableSpacePixels(AdSizeDp pixelSize)
	{
		// Height always comes from the native size converted to pixels; the available space
		// supplies only the width, and only when the native width is -1. For example, with a
		// native width of -1 and a parent 1080 px wide, the view gets a width of 1080 px and the
		// ad's pixel height.
		float height = sizer.toPixels(adSize.getHeight());
		float width = pixelSize.width;
		// A width of -1 means the ad takes the available width
		if (adSize.getWidth() != -1)
		{
			width = sizer.toPixels(adSize.getWidth());
		}

		View view = adView;
		AdSizeDp newSize = new AdSizeDp(width, height);
		Logger layoutLog = LayoutUtils.log;
		int widthPixels = AdSizeDp.toInt(newSize.width);
		int heightPixels = AdSizeDp.toInt(newSize.height);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Missing layout params are replaced by new RelativeLayout params. Existing ones are
		// rewritten only when width or height differ, which avoids setting identical params again.
		if (layoutParams == null)
		{
			view.setLayoutParams(new RelativeLayout.LayoutParams(widthPixels, heightPixels));
		}
		else if (layoutParams.height != heightPixels || layoutParams.width != widthPixels)
		{
			layoutParams.height = heightPixels;
			layoutParams.width = widthPixels;
			view.setLayoutParams(layoutParams);
		}
	}

	public static AdSize toNativeAdSize(FacebookBannerAdUnitConfiguration.AdSize adSize)
	{
		// A null size throws NullPointerException from the switch, and a value without a case
		// throws UnsupportedOperationException.
		switch (adSize)
		{
			case Banner320x50: return AdSize.BANNER_320_50;
			case BannerHeight50: return AdSize.BANNER_HEIGHT_50;
			case BannerHeight90: return AdSize.BANNER_HEIGHT_90;
				case BannerInterstitial: return AdSize.INTERSTITIAL;
				default: throw new UnsupportedOperationException();
		}
	}

	public void destroy()
	{
		adView.destroy();
	}

	public String getSearchModifier()
	{
		Logger adLog = AdLogging.log;
		// Always returns null.
		return null;
	}

	public AdView getView()
	{
		return adView;
	}

	public void loadAd()
	{
		// If setAdListener was never called, the config carries a null listener.
		adView.loadAd(adView.buildLoadAdConfig()
			.withAdListener(adListener)
			.build());
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void setAvailableSpace(AdSizeDp availableSpaceDp)
	{
		// Space arrives here in dp and is turned into pixels before it takes the shared pixel
		// path.
		AdSizeDp pixelSize = sizer.toPixelSize(availableSpaceDp);
		setAvailableSpacePixels(pixelSize);
	}

	public void setAvailableSpaceAuto()
	{
		View parentView = (View)adView.getParent();
		if (parentView != null)
		{
			// The parent's measured size is already in pixels, so no conversion is applied; a
			// parent that has not been measured yet reports 0 x 0.
			AdSizeDp parentSize = new AdSizeDp(parentView.getMeasuredWidth(), parentView.getMeasuredHeight());
			setAvailableSpacePixels(parentSize);
		}
	}
}
