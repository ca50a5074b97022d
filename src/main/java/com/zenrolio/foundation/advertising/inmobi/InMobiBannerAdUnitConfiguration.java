/*
 * Immutable banner ad-unit configuration for InMobi, pairing a fixed ad size with the app
 * identifier and options the base configuration keeps. getActualAdSize returns that size as given.
 * reconfigureWithShowRate copies app and size into a fresh instance whose options come from the
 * base reconfigureWithOptions, leaving this one unchanged.
 */
package com.zenrolio.foundation.advertising.inmobi;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import da.AdSizeDp;

import ee.DefaultConstructorMarker;

import r3.Intrinsics;

@AdUnitProvider(name = "InMobi")
public final class InMobiBannerAdUnitConfiguration extends AdUnitConfiguration {

    private final String app;
    private final AdSizeDp adSizeDp;

    // Bit 4 of the mask selects the default options.
    public InMobiBannerAdUnitConfiguration(String app, AdSizeDp adSizeDp, AdUnitOptions options, int mask, DefaultConstructorMarker marker) {
        this(app, adSizeDp, (mask & 4) != 0 ? AdUnitOptions.Default : options);
    }

    public InMobiBannerAdUnitConfiguration(String app, AdSizeDp adSizeDp, AdUnitOptions options) {
        // Base construction happens first, so it sees app and options before they are
        // null-checked.
        super(app, options);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(adSizeDp, "adSizeDp");
        Intrinsics.checkNotNullParameter(options, "options");
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdSizeDp getActualAdSize() {
        return this.adSizeDp;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration reconfigureWithShowRate(float showRatePercents, int timeout) {
        String app = this.app;
        AdSizeDp adSizeDp = this.adSizeDp;
        AdUnitOptions options = reconfigureWithOptions(showRatePercents, timeout);
        Intrinsics.checkNotNullExpressionValue(options, "reconfigureWithOptions(showRate, timeoutSeconds)");
        // A new object is returned instead of updating fields, since they are final.
        return new InMobiBannerAdUnitConfiguration(app, adSizeDp, options);
    }

    @Override
    public String getId() {
        return "InMobi";
    }
}
