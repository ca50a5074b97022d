/*
 * Describes an IronSource banner ad unit whose size is passed in directly rather than chosen from
 * a size class. The app string serves as the base class's unit id and is also kept here, so that
 * reconfigureWithShowRate can rebuild an identical unit with new show-rate options.
 */
package com.zenrolio.foundation.advertising.admob.adapter.ironsource;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import size.AdSize;

@AdUnitProvider(
        name = "IronSource"
)
public final class IronSourceBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final String app;
    private final AdSize adSizeDp;

    public IronSourceBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options) {
        super(app, options);
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public AdSize getActualAdSize() {
        return this.adSizeDp;
    }

    @Override
    public String getId() {
        return "IronSource";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showEveryNs, int percent) {
        String app = this.app;
        AdSize adSizeDp = this.adSizeDp;
        // Only the options change, and the app and size carry over unchanged.
        AdUnitOptions options = this.reconfigureWithOptions(showEveryNs, percent);
        return new IronSourceBannerAdUnitConfiguration(app, adSizeDp, options);
    }
}
