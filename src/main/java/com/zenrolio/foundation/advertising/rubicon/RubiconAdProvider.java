package com.zenrolio.foundation.advertising.rubicon;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a.a_2;
import com.syrodex.sdk.RFMAdView;

/**
 * This class enables the use of the Rubicon ad provider.
 * <p/>
 * Usage: Call {@link RubiconAdProvider#register()} before creating any ads.
 */
public final class RubiconAdProvider {

    /**
     * Register the Rubicon ad provider with the advertising configuration framework. This must be called
     * before creating ad units of this provider type.
     */
    public static void register() {
        // This runs only when a_2.a returns false for this class. It ties
        // RubiconAdUnitConfiguration to the factory, to RFMAdView and to the "com.syrodex" prefix.
        if (!a_2.a(RubiconAdProvider.class)) {
            AdUnitConfiguration.registerProvider(RubiconAdUnitConfiguration.class, RubiconAdUnitFactory.class);
            com.zenrolio.foundation.android.advertising.a.a_2.a(RubiconAdUnitConfiguration.class, RFMAdView.class);
            a_2.a(RubiconAdUnitConfiguration.class, "com.syrodex");
        }
    }

    /**
     * Not instantiable; use only register().
     */
    private RubiconAdProvider() {

    }
}
