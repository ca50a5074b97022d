/*
 * Describes an AppLovin banner ad unit for the shared ad configuration layer. The unit id and
 * options live in the base class, and this class only maps a size class to one of two fixed ad
 * sizes. A change of show rate produces a new instance instead of altering this one.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin;

import java.util.Objects;

import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import size.AdSize;

@AdUnitProvider(
        name = "AppLovin"
)
public final class AppLovinBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final AdSizeClass adSizeClass;

    public AppLovinBannerAdUnitConfiguration(String adUnitId, AdSizeClass adSizeClass) {
        this(adUnitId, adSizeClass, AdUnitOptions.Default);
    }

    public AppLovinBannerAdUnitConfiguration(
            String adUnitId, AdSizeClass adSizeClass, AdUnitOptions options) {
        super(adUnitId, options);
        this.adSizeClass = adSizeClass;
    }

    @Override
    public AdSize getActualAdSize() {
        AdSize adSize;
        // BANNER maps to the 320x50 constant, and every other size class goes to 728x90. Because
        // the test uses ==, a null size class also falls to 728x90 without throwing.
        if (this.adSizeClass == AdSizeClass.BANNER) {
            adSize = AdUnitConfiguration.ADSIZE_320x50;
            Objects.requireNonNull(adSize);
        } else {
            adSize = AdUnitConfiguration.ADSIZE_728x90;
            Objects.requireNonNull(adSize);
        }

        return adSize;
    }

    @Override
    public String getId() {
        return "AppLovin";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showEveryNs, int percent) {
        // Keeps the unit id and size class and takes options built by reconfigureWithOptions, so
        // the copy differs from this one only in show rate.
        return new AppLovinBannerAdUnitConfiguration(this.getAdUnitId(), this.adSizeClass, this.reconfigureWithOptions(showEveryNs, percent));
    }
}
