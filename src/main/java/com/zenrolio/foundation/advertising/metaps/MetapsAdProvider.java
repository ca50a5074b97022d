/*
 * Registers the Metaps banner provider: MetapsAdUnitFactory is tied to
 * MetapsBannerAdUnitConfiguration, and MetapsAdInitializer.class is handed to a_2.a.
 */
package com.zenrolio.foundation.advertising.metaps;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MetapsBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a_2;

public final class MetapsAdProvider
{
	public static void register()
	{
		AdUnitConfiguration.registerProvider(MetapsBannerAdUnitConfiguration.class, MetapsAdUnitFactory.class);
		a_2.a(MetapsAdInitializer.class);
	}
}
