/*
 * Describes an InMobi banner ad unit by an app string and a size, and can build a copy of itself
 * with a new show rate.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import app.ui2.Size2;

@AdUnitProvider(name = "InMobi")
public final class InMobiBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final String app;

    private final Size2 adSizeDp;

    public InMobiBannerAdUnitConfiguration(String app, Size2 adSizeDp) {
        // Falls back to AdUnitOptions.Default when no options are given.
        this(app, adSizeDp, AdUnitOptions.Default);
    }

    public InMobiBannerAdUnitConfiguration(String app, Size2 adSizeDp, AdUnitOptions options) {
        super(app, options);
        // The app is kept here as well as passed to super, so reconfigureWithShowRate can rebuild
        // an equal unit.
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public String getId() {
        // Every instance reports the same id, whatever its app value.
        return "InMobi";
    }

    @Override
    public Size2 getActualAdSize() {
        return adSizeDp;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int eventBased) {
        // Builds a fresh instance that keeps app and size and takes its options from
        // reconfigureWithOptions.
        return new InMobiBannerAdUnitConfiguration(app, adSizeDp, reconfigureWithOptions(showRate, eventBased));
    }
}
