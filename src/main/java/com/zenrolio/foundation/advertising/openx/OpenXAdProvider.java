/*
 * Registers the OpenX ad unit configuration with a package name string through a_2. It returns
 * early when a_2.a is true for this class.
 */
package com.zenrolio.foundation.advertising.openx;

import com.zenrolio.foundation.advertising.configuration.OpenXAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class OpenXAdProvider {

	private OpenXAdProvider() {
	}
	
	public static void register() {
		if (a_2.a(OpenXAdProvider.class)) {
			return;
		}

		a_2.a(OpenXAdUnitConfiguration.class, "com.elrilor");
	}	
}
