/*
 * Registers the AT&T ad provider first, then ties the AT&T banner configuration class to three
 * AdMob custom adapter labels, ATT, ATT2 and ATT3, so that a mediation entry under any of them
 * resolves to AT&T banners.
 */
package com.zenrolio.foundation.advertising.admob.adapter.att;

import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.att.ATandTAdProvider;
import com.zenrolio.foundation.advertising.configuration.ATandTBannerAdUnitConfiguration;

public final class ATandTAdmobMediation {
    public static void register() {
        ATandTAdProvider.register();

        AdMobAdMediator.registerCustomAdapter(ATandTBannerAdUnitConfiguration.class, "ATT");
        AdMobAdMediator.registerCustomAdapter(ATandTBannerAdUnitConfiguration.class, "ATT2");
        AdMobAdMediator.registerCustomAdapter(ATandTBannerAdUnitConfiguration.class, "ATT3");
    }
}
