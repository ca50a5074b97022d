/*
 * Registers the AppNexus ad provider and pairs the price-check configuration type with its unit
 * factory. Both steps run only when the guard check on this class returns false.
 */
package com.zenrolio.foundation.advertising.admob.adapter.appnexus;

import com.zenrolio.foundation.advertising.appnexus.AppNexusAdProvider;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AppNexusPriceCheckAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class AppNexusAdmobMediation
{
	private AppNexusAdmobMediation()
	{
	}
	
	public static void register()
	{
		if (!a_2.a(AppNexusAdmobMediation.class))
		{
			AppNexusAdProvider.register();
			// Pairs the price-check configuration class with the factory class whose create method
			// builds units from that configuration.
			AdUnitConfiguration.registerProvider(AppNexusPriceCheckAdUnitConfiguration.class, AppNexusPriceCheckAdUnitFactory.class);
		}
	}
}
