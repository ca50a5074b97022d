/*
 * Dispatches native ads and remembers the listener passed to showAd. When a load completes while
 * that listener is still pending, onLoad repeats the show with it and then clears it. A display
 * also clears it, and resetAdShowListener drops it manually.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IExecutionContext;

import unnamed.Logger;
import unnamed.Logging;

public class NativeAdsDispatcher extends AdsDispatcher<NativeAdUnit, ContentAdUnitFactory<NativeAdUnit>> {

    private OnAdShowListener adShowListener;

    public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> adUnitFactory,
                               IExecutionContext executionContext) {
        // Defaults to preloading enabled, because the suppression flag is false, and uses a logger
        // named after the class.
        this(adUnitFactory, executionContext, false, Logging.getLogger("NativeAdsDispatcher"));
    }

    public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> adUnitFactory,
                               IExecutionContext executionContext,
                               boolean isPreloadingSuppressed, Logger log) {
        super(adUnitFactory, executionContext, isPreloadingSuppressed, log);
    }

    @Override
    public AdInfo createAdInfoFromAdUnit(NativeAdUnit adUnit) {
        return new NativeAdInfo(adUnit);
    }

    @Override
    public void onDisplay(NativeAdUnit nativeAdUnit) {
        super.onDisplay(nativeAdUnit);
        // Cleared once an ad is displayed, so later loads do not trigger another show.
        adShowListener = null;
    }

    @Override
    public void onLoad(NativeAdUnit nativeAdUnit) {
        super.onLoad(nativeAdUnit);
        if (adShowListener != null) {
            showAd(adShowListener);
            adShowListener = null;
        }
    }

    public void resetAdShowListener() {
        adShowListener = null;
    }

    @Override
    public void showAd(OnAdShowListener adShowListener) {
        // Stored before delegating, so a load reported during or after super.showAd replays the
        // show with the same listener.
        this.adShowListener = adShowListener;
        super.showAd(adShowListener);
    }
}
