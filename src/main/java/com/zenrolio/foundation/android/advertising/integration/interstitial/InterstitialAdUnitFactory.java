/*
 * Builds interstitial ad units from one waterfall item's configuration and shared state.
 * createStatic delegates entirely to the configuration, while create also attaches a diagnostics
 * status listener to the new unit.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.ContentAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

public final class InterstitialAdUnitFactory implements ContentAdUnitFactory {

    public final InterstitialWaterfallItem waterfallItem;

    public InterstitialAdUnitFactory(InterstitialWaterfallItem waterfallItem) {
        this.waterfallItem = waterfallItem;
    }

    @Override
    public final Object createStatic() {
        InterstitialWaterfallItem item = waterfallItem;
        return (InterstitialAdUnit) item.configuration.createStaticAdUnit(item.adStatusListener);
    }

    @Override
    public final Object create() {
        InterstitialWaterfallItem item = waterfallItem;
        // item.activity is a mutable field passed as is, and the parameter is declared @NonNull.
        // It must therefore be set before create is called.
        InterstitialAdUnit unit = item.configuration.createAdUnit(item.activity, item.adStatusListener, item.adRequest);
        // This replaces any status listener set during creation. Logging is enabled only for
        // poststitial configurations.
        unit.setAdStatusListener(new DiagnosticsAdStatusListener(item.configuration.isPoststitial(), unit));
        return unit;
    }

}
