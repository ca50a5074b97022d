/*
 * Immutable banner configuration for Amazon APS that stores an app string and a fixed dp size.
 * Changing show rate or timeout yields a new instance with the same app and size rather than
 * changing this one.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import geometry.AdSizeDp;

import markers.ConstructorMarker;

@AdUnitProvider(name = "AmazonAps")
public final class AmazonApsBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final String app;
    private final AdSizeDp adSizeDp;

    /**
     * The bit with value 4 in i selects AdUnitOptions.Default in place of the passed options: i =
     * 4 ignores options, while i = 0 or i = 3 keeps them.
     */
    public AmazonApsBannerAdUnitConfiguration(String app, AdSizeDp adSizeDp, AdUnitOptions options, int i, ConstructorMarker marker) {
        this(app, adSizeDp, (i & 4) != 0 ? AdUnitOptions.Default : options);
    }

    @Override
    public AdSizeDp getActualAdSize() {
        return this.adSizeDp;
    }

    @Override
    public String getId() {
        // Every size reports this same id, so ids alone do not tell APS banners apart.
        return "AmazonAps";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        String app = this.app;
        AdSizeDp adSizeDp = this.adSizeDp;
        AdUnitOptions reconfigureWithOptions = reconfigureWithOptions(showRate, softTimeoutSeconds);
        return new AmazonApsBannerAdUnitConfiguration(app, adSizeDp, reconfigureWithOptions);
    }

    public AmazonApsBannerAdUnitConfiguration(String app, AdSizeDp adSizeDp, AdUnitOptions options) {
        // The app string also serves as the ad unit id handed to the base class.
        super(app, options);

        this.app = app;
        this.adSizeDp = adSizeDp;
    }
}
