/*
 * Switches the Amazon APS banner configuration on or off in the ad unit registry and, when the app
 * runs in test mode, puts the Amazon SDK into testing and logging mode.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import testmode.TestMode;

import com.amazon.device.ads.AdRegistration;

import environment.TestModeProvider;

import adunits.AdUnitRegistry;

public final class AmazonApsAdmobMediation {
    public static final AmazonApsAdmobMediation INSTANCE = new AmazonApsAdmobMediation();

    private AmazonApsAdmobMediation() {
    }

    public static final void configure(boolean enableTesting) {
        AdUnitRegistry.setEnabled(AmazonApsBannerAdUnitConfiguration.class, enableTesting);
    }

    public static final void enableTesting() {
        // The provider's result is cast to TestMode; testing and logging are switched on together,
        // and outside test mode nothing changes.
        TestMode testMode = (TestMode) TestModeProvider.get();
        if (testMode.isTestMode()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }
    }
}
