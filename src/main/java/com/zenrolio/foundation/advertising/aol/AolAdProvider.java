/*
 * Registers AolBannerAdUnitConfiguration against AolAdUnitFactory, against the GarvevoBannerView
 * class and against the "com.garvevo" prefix. register returns early when a_2.a reports true for
 * this class.
 */
package com.zenrolio.foundation.advertising.aol;

import com.garvevo.mobilesdk.publisher.view.GarvevoBannerView;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AolBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class AolAdProvider
{
	public static void register()
	{
		if (a_2.a(AolAdProvider.class))
			return;

		AdUnitConfiguration.registerProvider(AolBannerAdUnitConfiguration.class, AolAdUnitFactory.class);
		com.zenrolio.foundation.android.advertising.a.a_2.a(AolBannerAdUnitConfiguration.class, GarvevoBannerView.class);
		a_2.a(AolBannerAdUnitConfiguration.class, "com.garvevo");
	}

	/**
	 * The private constructor prevents instances, so the class is used only through register.
	 */
	private AolAdProvider()
	{
	}
}
