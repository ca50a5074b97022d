/*
 * Holds one AdMob mediated banner unit. The unit id and options are passed to
 * MediatorAdUnitConfiguration, and this class keeps the SDK AdSize. Each reconfigure method
 * returns a new instance with the same unit id and AdSize and only the options changed. This class
 * never alters its own fields after construction.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;
import com.zenrolio.foundation.advertising.configuration.MediatorAdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import app.ui2.Size2;

@AdUnitProvider(name = "AdMob")
public class AdMobBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {

    private final AdSize adSize;

    public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
        super(adUnitId, options);
        this.adSize = adSize;
    }

    /**
     * AdSize reports width and height in dp, so they are copied directly without conversion.
     */
    private Size2 getAdSizeInDp() {
        return new Size2(adSize.getWidth(), adSize.getHeight());
    }

    @Override
    public Size2 getActualAdSize() {
        return getAdSizeInDp();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public String getId() {
        // Every instance returns this same id, whatever its unit id or size.
        return "AdMob Adaptive Banner";
    }

    @Override
    public AdUnitConfiguration optimizedForSpace(Size2 proposedAdSize) {
        Size2 currentAdSize = getAdSizeInDp();

        return new AdMobBannerAdUnitConfiguration(
                getAdUnitId(), adSize, reconfigureWithSize(currentAdSize));
    }

    @Override
    public MediatorAdUnitConfiguration reconfigureWithName(String newName) {
        // Show rate, soft timeout and fixed size are copied from the current options, and only the
        // name is replaced.
        AdUnitOptions options =
                new AdUnitOptions(
                        newName,
                        getShowRate(),
                        getSoftTimeoutSeconds(),
                        getFixedSizeDp());
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        // The new options come from the inherited reconfigureWithOptions, while the unit id and
        // AdSize carry over unchanged.
        AdUnitOptions options = reconfigureWithOptions(showRate, softTimeoutSeconds);
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
    }
}
