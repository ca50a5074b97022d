/*
 * Registers the Metaps ad provider, then binds the Metaps banner configuration class to three
 * AdMob custom adapter labels, Metaps, Metaps2 and Metaps3, so that a mediation entry under any of
 * these labels yields Metaps banners.
 */
package com.zenrolio.foundation.advertising.admob.adapter.metaps;

import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.configuration.MetapsBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.metaps.MetapsAdProvider;

public final class MetapsAdmobMediation {
    public static void register() {
        MetapsAdProvider.register();

        AdMobAdMediator.registerCustomAdapter(MetapsBannerAdUnitConfiguration.class, "Metaps");
        AdMobAdMediator.registerCustomAdapter(MetapsBannerAdUnitConfiguration.class, "Metaps2");
        AdMobAdMediator.registerCustomAdapter(MetapsBannerAdUnitConfiguration.class, "Metaps3");
    }
}
