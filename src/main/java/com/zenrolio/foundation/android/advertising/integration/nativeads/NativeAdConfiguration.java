/*
 * Abstract factory for native ad units, keyed by an ad unit id. Subclasses build the unit from a
 * Context.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.content.ContentAdUnitFactory2;

import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;

public abstract class NativeAdConfiguration extends ContentAdUnitFactory2<NativeAdUnit> {
    public NativeAdConfiguration(@NonNull String adUnitId) {
        super(adUnitId);
    }

    public abstract NativeAdUnit createAdUnit(@NonNull Context context);
}
