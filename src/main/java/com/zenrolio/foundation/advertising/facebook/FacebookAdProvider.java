/*
 * Registers Facebook Audience Network banners with the shared ad unit registry and keeps a static
 * list of test device ids. The ids are applied to the SDK settings only in test mode. configure
 * does the registration and setTestDevices stores the ids. initTestDevices, which
 * FacebookAdWrapper calls when the first wrapper is created, applies them, so the ids must be set
 * before that point to take effect.
 */
package com.zenrolio.foundation.advertising.facebook;

import testmode.TestMode;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.ApplicationDelegate;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import environment.TestModeProvider;

import java.util.Arrays;
import java.util.List;

import adunits.AdUnitRegistry;
import adunits.BannerAdUnitBase;

import arrays.ArrayUtils;

public final class FacebookAdProvider {
    /**
     * Null until setTestDevices runs; only initTestDevices reads it.
     */
    private static List<String> testDevices;

    public static final FacebookAdProvider INSTANCE = new FacebookAdProvider();

    private FacebookAdProvider() {
    }

    public static final void configure(boolean enableTesting) {
        // When setEnabled returns true, the registration steps below are skipped, so the
        // initializer, factory, view mapping and package list are registered only on calls where
        // it returns false.
        if (AdUnitRegistry.setEnabled(FacebookBannerAdUnitConfiguration.class, enableTesting)) {
            return;
        }

        AdUnitRegistry.initializers.add(AudienceNetworkInitializer.INSTANCE);
        AdUnitConfiguration.registerProvider(FacebookBannerAdUnitConfiguration.class, FacebookAdUnitFactory.class);
        BannerAdUnitBase.registerAdViewMapping(FacebookBannerAdUnitConfiguration.class, AdView.class);
        AdUnitRegistry.registerPackages(FacebookBannerAdUnitConfiguration.class, new String[] {"com.facebook.ads"});
    }

    public static void initAudienceNetwork() {
        ensureAudienceNetworkInitialized();
    }

    private static final void ensureAudienceNetworkInitialized() {
        AudienceNetworkAds.isInitialized(ApplicationDelegate.getDelegate());
    }

    public static final void initTestDevices() {
        TestMode testMode = (TestMode) TestModeProvider.get();
        if (testMode.isTestMode()) {
            List<String> testDevices = FacebookAdProvider.testDevices;
            // With no ids stored, or outside test mode, no device is added.
            if (testDevices != null) {
                for (String device : testDevices) {
                    AdSettings.addTestDevice(device);
                }
            }
        }
    }

    public static final void setTestDevices(String... testDeviceIds) {
        // The varargs array is copied before conversion, so later writes by the caller to that
        // array do not change the stored list. A null array throws NullPointerException at length.
        testDevices = ArrayUtils.toList(Arrays.copyOf(testDeviceIds, testDeviceIds.length));
    }
}
