/*
 * Registers the InMobi banner unit and its package with the provider registry, and tells the
 * unwanted-start detector which intents open InMobi's ad activity.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import ads.initialization.AdProvider;
import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import qi.k_2;
import ti.d_2;

public final class InMobiProviderInitializer$configure$1 implements AdProvider {
    @Override
    public Object initialize(Activity activity, boolean isPurchased, d_2<? super k_2> continuation) {
        ProviderRegistry.registerAdUnit(InMobiBannerAdUnitConfiguration.class, isPurchased);

        ProviderRegistry.registerPackages(InMobiBannerAdUnitConfiguration.class, new String[]{"com.inmobi"});

        // Each initialize call adds a new filter instance.
        UnwantedStartActivityDetector.getInstance().addFilter(new InMobiIntentFilter());

        return k_2.a;
    }

    public static boolean isInMobiActivity(Intent intent) {
        return matchesInMobiActivity(intent);
    }

    private static boolean matchesInMobiActivity(Intent intent){
        // An implicit intent has no component, so name is null and the equals check returns false
        // instead of throwing.
        ComponentName component = intent.getComponent();
        String name = component != null ? component.getClassName() : null;
        // The class name must match exactly, so any other class name gives false.
        return "com.inmobi.ads.rendering.InMobiAdActivity".equals(name);
    }
}
