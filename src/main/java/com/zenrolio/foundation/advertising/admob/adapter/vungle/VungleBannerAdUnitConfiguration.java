/*
 * Describes a banner ad unit for the provider named in its annotation. It keeps the app string and
 * a fixed ad size, and reports that size as the actual size and a constant string as its id.
 * reconfigureWithShowRate builds a new instance that keeps both values and takes its options from
 * the inherited reconfigureWithOptions.
 */
package com.zenrolio.foundation.advertising.admob.adapter.vungle;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import geometry.Dimensions;

@AdUnitProvider(name = "Vungle")
public final class VungleBannerAdUnitConfiguration extends AdUnitConfiguration {

    /**
     * Kept here as well as passed to super, so that reconfigureWithShowRate can build a copy with
     * the same app.
     */
    private final String app;
    private final Dimensions adSizeDp;

    public VungleBannerAdUnitConfiguration(String app, Dimensions adSizeDp) {
        this(app, adSizeDp, AdUnitOptions.Default);
    }

    public VungleBannerAdUnitConfiguration(
        String app,
        Dimensions adSizeDp,
        AdUnitOptions options
    ) {
        super(app, options);
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public Dimensions getActualAdSize() {
        return adSizeDp;
    }

    @Override
    public String getId() {
        return "Vungle";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int rateResetPeriod) {
        return new VungleBannerAdUnitConfiguration(
            app,
            adSizeDp,
            reconfigureWithOptions(showRate, rateResetPeriod)
        );
    }
}
