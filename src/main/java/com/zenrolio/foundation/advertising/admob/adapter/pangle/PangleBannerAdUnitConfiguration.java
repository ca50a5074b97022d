/*
 * Describes a Pangle banner ad unit with an explicit ad size, and apart from its provider name and
 * id it mirrors the IronSource configuration. The app string is both the base class's unit id and
 * a local field. reconfigureWithShowRate builds a fresh instance with the same app and size and
 * with options from reconfigureWithOptions.
 */
package com.zenrolio.foundation.advertising.admob.adapter.pangle;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import size.AdSize;

@AdUnitProvider(
        name = "Pangle"
)
public final class PangleBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final String app;
    private final AdSize adSizeDp;

    public PangleBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options) {
        super(app, options);
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public AdSize getActualAdSize() {
        // Returns the size given to the constructor as it is, so a null size comes back as null.
        return this.adSizeDp;
    }

    @Override
    public String getId() {
        return "Pangle";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showEveryNs, int percent) {
        String app = this.app;
        AdSize adSizeDp = this.adSizeDp;
        AdUnitOptions options = this.reconfigureWithOptions(showEveryNs, percent);
        return new PangleBannerAdUnitConfiguration(app, adSizeDp, options);
    }
}
