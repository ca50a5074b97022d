/*
 * Registers MobFox once. It returns early when a_2.a(MobFoxAdProvider.class) is true; otherwise it
 * maps MobFoxBannerAdUnitConfiguration to the factory class, to the wrapper class and to the
 * "com.mobfox" string.
 */
package com.zenrolio.foundation.advertising.mobfox;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MobFoxBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class MobFoxAdProvider {

	@SuppressWarnings("unchecked")
	public static void register() {
		if (a_2.a(MobFoxAdProvider.class)) return;

		AdUnitConfiguration.registerProvider(MobFoxBannerAdUnitConfiguration.class, MobFoxAdUnitFactory.class);
		com.zenrolio.foundation.android.advertising.a.a_2.a(MobFoxBannerAdUnitConfiguration.class, MobFoxAdWrapper.class);
		a_2.a(MobFoxBannerAdUnitConfiguration.class, "com.mobfox");
	}

	/**
	 * The private constructor keeps the class static-only.
	 */
	private MobFoxAdProvider() {
	}
}
