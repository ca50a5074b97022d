/*
 * Static, non-instantiable entry points for the Amazon ad SDK: configure forwards the eagerly flag
 * to AmazonAdProvider, and enableTesting turns on the SDK's test mode and logging only when a
 * runtime check passes.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import com.amazon.device.ads.legacy.AdRegistration;
import com.zenrolio.foundation.advertising.amazon.AmazonAdProvider;

import f.e.c.c.a0.g_2;
import f.e.c.r.c;

public final class AmazonAdmobMediation
{
	private AmazonAdmobMediation()
	{
	}

	public static void configure(boolean eagerly)
	{
		AmazonAdProvider.configure(eagerly);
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
