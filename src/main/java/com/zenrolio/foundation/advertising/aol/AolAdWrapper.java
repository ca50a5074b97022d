/*
 * Each create call first makes sure the SDK log level has been set, then builds a banner view that
 * fills its parent and carries a configuration with the subnetwork name and site alias. Callers
 * drive the view through load and stop and reach it through getView. The static
 * formatFailureMessage overloads build the failure text that listener adapters report.
 */
package com.zenrolio.foundation.advertising.aol;

import android.content.Context;
import android.widget.RelativeLayout;

import com.garvevo.mobilesdk.publisher.ErrorCause;
import com.garvevo.mobilesdk.publisher.configuration.GarvevoAdConfiguration;
import com.garvevo.mobilesdk.publisher.log.SDKLogLevel;
import com.garvevo.mobilesdk.publisher.log.SDKLogger;
import com.garvevo.mobilesdk.publisher.view.GarvevoBannerView;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.zenrolio.foundation.g.n;

import java.util.Iterator;

/**
 * Owns one GarvevoBannerView and its configuration. The SDK log level is set once, before the first
 * view is created.
 */
public class AolAdWrapper
{

	/**
	 * This static flag is read and written without synchronization, and it guards only the
	 * one-time log level call.
	 */
	private static boolean initialized;

	private final GarvevoBannerView garvevoBannerView;

	private AolAdWrapper(Context context, String subnetworkName, String siteId)
	{
		garvevoBannerView = new GarvevoBannerView(context);

		// MATCH_PARENT in both directions makes the view take the size of whatever layout holds
		// it.
		final RelativeLayout.LayoutParams adLayoutParams =
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		garvevoBannerView.setLayoutParams(adLayoutParams);

		GarvevoAdConfiguration adConfig = new GarvevoAdConfiguration(subnetworkName);
		adConfig.setAlias(siteId);
		// The network id, subnetwork id and domain are the same for every wrapper; only the
		// subnetwork name and alias vary per call.
		adConfig.setNetworkId(9563);
		adConfig.setSubnetworkId(1);
		adConfig.setDomain("a.adtechus.com");

		garvevoBannerView.setAdConfiguration(adConfig);
	}

	public static AolAdWrapper create(Context context, String subnetworkName, String siteId)
	{
		ensureInitialized();
		return new AolAdWrapper(context, subnetworkName, siteId);
	}

	public void load()
	{
		garvevoBannerView.load();
	}

	public static String formatFailureMessage(final int... signals)
	{
		// A varargs call with no arguments passes an empty array, not null, so this branch runs
		// only when null is passed explicitly.
		if (signals == null)
			return "Failed to receive ad (with no signals)";

		// The signals are given to n.a lazily, as an Iterable of their decimal strings, together
		// with ", ". Each iterator call starts again from index 0, and an empty array gives no
		// elements.
		return n.a("Failed to receive ad with signals ", n.a(", ", new Iterable<String>()
		{
			@Override
			public Iterator<String> iterator()
			{
				return new Iterator<String>()
				{
					int next = 0;

					@Override
					public boolean hasNext()
					{
						return next < signals.length;
					}

					@Override
					public String next()
					{
						return Integer.toString(signals[next++]);
					}

					// remove does nothing, so a removal attempt is silently ignored.
					@Override
					public void remove()
					{
					}
				};
			}
		}));
	}

	public static String formatFailureMessage(final ErrorCause errorCause)
	{
		// errorCause must not be null, because toString is called on it.
		return n.a("Failed to receive ad with cause ", errorCause.toString());
	}

	public GarvevoBannerView getView()
	{
		return garvevoBannerView;
	}

	public void stop()
	{
		garvevoBannerView.stop();
	}

	private static void ensureInitialized()
	{
		if (!initialized)
		{
			// Only log warnings and above from the GARVEVO SDK
			SDKLogger.setLogLevel(SDKLogLevel.W);
			initialized = true;
		}
	}

	public String getSearchModifier()
	{
		return b_2.a;
	}
}
