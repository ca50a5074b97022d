/*
 * Describes a Vungle banner ad unit. It keeps the app string and the ad size next to the options
 * held by AdUnitConfiguration, and it reports a fixed id. Changing the show rate or timeout builds
 * a new instance instead of changing this one, so a configuration never changes once it is made.
 */
package com.zenrolio.foundation.advertising.vungle;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import ads.AdSizeDp;

import defaults.DefaultsMarker;

@AdUnitProvider(name = "Vungle")
public final class VungleBannerAdUnitConfiguration extends AdUnitConfiguration {

    private final String app;

    private final AdSizeDp adSizeDp;

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public final AdSizeDp getActualAdSize() {
        return this.adSizeDp;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public final String getId() {
        // Every instance returns the same constant, which matches the provider name in the class
        // annotation.
        return "Vungle";
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public final AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
        // The app string and size are carried over unchanged. Only the options are rebuilt, by the
        // base class, with the new rate and timeout.
        String str = this.app;
        AdSizeDp adSizeDp = this.adSizeDp;
        AdUnitOptions reconfigureWithOptions = reconfigureWithOptions(showRate, timeoutSeconds);
        return new VungleBannerAdUnitConfiguration(str, adSizeDp, reconfigureWithOptions);
    }

    public VungleBannerAdUnitConfiguration(String app, AdSizeDp adSizeDp, AdUnitOptions options) {
        super(app, options);
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    // Bit 4 of the mask selects the default options
    public VungleBannerAdUnitConfiguration(String app, AdSizeDp adSizeDp, AdUnitOptions options, int defaultsMask, DefaultsMarker marker) {
        // Example: a mask of 4, or 6, drops the passed options in favour of AdUnitOptions.Default.
        // A mask of 0 or 2 keeps them. The marker argument is never read.
        this(app, adSizeDp, (defaultsMask & 4) != 0 ? AdUnitOptions.Default : options);
    }
}
