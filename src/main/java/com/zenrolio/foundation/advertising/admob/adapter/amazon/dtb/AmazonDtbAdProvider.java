/*
 * Registers AmazonDTBAdUnitFactory as the provider for AmazonDTBAdUnitConfiguration and can switch
 * on the Amazon SDK's test mode and logging under a runtime check.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import com.amazon.device.ads.AdRegistration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;

import f.e.c.c.a0.g_2;
import f.e.c.c.n.d.i_2;
import f.e.c.r.c;

public final class AmazonDtbAdProvider
{
	private AmazonDtbAdProvider()
	{
	}

	public static void configure(boolean eagerly)
	{
		// A true result returns early and leaves the factory unregistered for this call.
		if (i_2.e(AmazonDTBAdUnitConfiguration.class, eagerly))
		{
			return;
		}

		AdUnitConfiguration.registerProvider(AmazonDTBAdUnitConfiguration.class, AmazonDTBAdUnitFactory.class);
	}

	public static void enableTesting()
	{
		if (((g_2) c.f()).j())
		{
			AdRegistration.enableTesting(true);
			AdRegistration.enableLogging(true);
		}
	}
}
