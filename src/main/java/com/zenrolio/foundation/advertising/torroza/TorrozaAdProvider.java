/*
 * Registers the Torroza banner configuration with TorrozaAdUnitFactory on every call that passes
 * the a_2.a guard. Only when Millennial can display ads does it also link the configuration to
 * TorrozaAdWrapper and a package name.
 */
package com.zenrolio.foundation.advertising.torroza;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.TorrozaBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.millennial.MillennialAdProvider;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class TorrozaAdProvider {

	private TorrozaAdProvider() {
	}

	public static void register() {
		if (a_2.a(TorrozaAdProvider.class)) {
			return;
		}

		AdUnitConfiguration.registerProvider(TorrozaBannerAdUnitConfiguration.class, TorrozaAdUnitFactory.class);
		
		if (MillennialAdProvider.canDisplayAds()) { 
			com.zenrolio.foundation.android.advertising.a.a_2.a(TorrozaBannerAdUnitConfiguration.class,
					TorrozaAdWrapper.class);
			
			a_2.a(TorrozaBannerAdUnitConfiguration.class, "com.torroza.android");
		}
	}

}
