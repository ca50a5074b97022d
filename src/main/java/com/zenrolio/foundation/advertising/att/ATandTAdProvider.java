/*
 * Registers AT&T banner support with the ad framework, linking the banner configuration class to
 * its ad unit factory and, through a_2.a, to the ATandTAdWrapper view class.
 */
package com.zenrolio.foundation.advertising.att;

import com.zenrolio.foundation.advertising.configuration.ATandTBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.a_2;

public final class ATandTAdProvider {

    public static void register()
    {
        AdUnitConfiguration.registerProvider(ATandTBannerAdUnitConfiguration.class, ATandTAdUnitFactory.class);
        a_2.a(ATandTBannerAdUnitConfiguration.class, ATandTAdWrapper.class);
    }
}
