/*
 * Provider hook used by the Amazon APS initializer. When initialize runs, it records whether this
 * is a test ad unit, adds an IntentAllowFilter to the unwanted-start-activity detector, and
 * registers the two Amazon SDK package names against the banner configuration. It completes at
 * once, returning Unit without suspending.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import ads.initialization.AdProvider;
import ads.initialization.ProviderRegistry;

import kotlin.jvm.internal.Intrinsics;

import app.intents.IntentAllowFilter;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class AmazonApsProviderInitializer$configure$1 implements AdProvider {
    public static boolean isAllowedIntent(Intent intent) {
        return initialize$lambda$0(intent);
    }

    private static boolean initialize$lambda$0(Intent intent) {
        ComponentName component = intent.getComponent();
        // Only explicit intents aimed at the DTB interstitial activity pass. An implicit intent
        // has no component, so null is compared and the result is false.
        return Intrinsics.areEqual("com.amazon.device.ads.DTBInterstitialActivity", component != null ? component.getClassName() : null);
    }

    @Override
    public Object initialize(
            Activity activity,
            boolean isTestAdUnit,
            Continuation<? super Unit> continuation) {
        // Marks the banner configuration as a test provider when isTestAdUnit is set.
        ProviderRegistry.setTestProvider(AmazonApsBannerAdUnitConfiguration.class, isTestAdUnit);
        UnwantedStartActivityDetector.getInstance().addFilter(new IntentAllowFilter());

        String[] packages = {
                "com.amazon.device.ads",
                "com.amazon.aps.shared"
        };

        ProviderRegistry.registerProviderPackages(AmazonApsBannerAdUnitConfiguration.class, packages);
        return Unit.INSTANCE;
    }
}
