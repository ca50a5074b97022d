/*
 * Registers the Rubicon ad provider and maps RubiconFastlaneAdUnitConfiguration to
 * RubiconFastlaneAdUnitFactory, but only when a_2.a returns false for this class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.advertising.rubicon.RubiconAdProvider;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class RubiconAdmobMediation {
	
	public static void register() {
		if(!a_2.a(RubiconAdmobMediation.class)) {
			RubiconAdProvider.register();
            AdUnitConfiguration.registerProvider(RubiconFastlaneAdUnitConfiguration.class, RubiconFastlaneAdUnitFactory.class);
		}
	}
	
	/**
	 * Private, so the class is reached only through its static register method.
	 */
	private RubiconAdmobMediation() {
		
	}
}
