/*
 * Banner ad unit configuration for the Amazon APS provider. It keeps the app string and the ad
 * size in dp, and reports a fixed id of "AmazonAps". Reconfiguring with a show rate and delay
 * returns a new instance with the same app and size and options rebuilt from those values.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import app.ui2.Size2;

@AdUnitProvider(name = "AmazonAps")
public final class AmazonApsBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final String app;
    private final Size2 adSizeDp;

    public AmazonApsBannerAdUnitConfiguration(String app, Size2 adSizeDp, AdUnitOptions options) {
        // The app string is also handed to the base class; the null checks run only after that
        // call.
        super(app, options);

        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(adSizeDp, "adSizeDp");
        Intrinsics.checkNotNullParameter(options, "options");

        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    /**
     * Default-argument form: only the options argument can be defaulted, while app and size pass
     * straight through.
     */
    public AmazonApsBannerAdUnitConfiguration(
            String app,
            Size2 adSize,
            AdUnitOptions options,
            int mask,
            DefaultConstructorMarker marker) {
        this(
                app,
                adSize,
                withDefaultOptions(options, mask));
    }

    // Bit 4 of the mask means the options argument was omitted
    private static AdUnitOptions withDefaultOptions(AdUnitOptions options, int mask) {
        // Other bits are ignored. Mask 6 gives 6 & 4 = 4, so Default replaces options; mask 3
        // gives 0, so the passed options are kept.
        if ((mask & 4) != 0) {
            options = AdUnitOptions.Default;
            Intrinsics.checkNotNullExpressionValue(options, "Default");
        }
        return options;
    }

    @Override
    public Size2 getActualAdSize() {
        return adSizeDp;
    }

    @Override
    public String getId() {
        return "AmazonAps";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int delay) {
        // reconfigureWithOptions comes from the base class and builds new options from showRate
        // and delay.
        return new AmazonApsBannerAdUnitConfiguration(app, adSizeDp, reconfigureWithOptions(showRate, delay));
    }
}
