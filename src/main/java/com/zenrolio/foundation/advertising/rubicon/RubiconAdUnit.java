/*
 * Adapts a banner wrapper to the c_2 base. create builds the wrapper and a listener adapter around
 * it, then hands the wrapper's view, the adapter and this class's logger to the base constructor.
 * The overrides route load, destroy and search-modifier calls to that same wrapper.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.b.c_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.syrodex.sdk.RFMAdRequest;

/**
 * This class is a {@link com.zenrolio.foundation.advertising.provider.IAdUnit} implementation for Rubicon ads.
 */
public class RubiconAdUnit extends c_2 {
    private static final f log = h.b("RubiconAdUnit");
    private RubiconBannerAdWrapper rubiconAdWrapper;

    private RubiconAdUnit(RubiconBannerAdWrapper rubiconAdWrapper, RubiconBannerAdListenerAdapter adListener) {
        super(rubiconAdWrapper.getView(), adListener, log);
        this.rubiconAdWrapper = rubiconAdWrapper;
    }

    public static RubiconAdUnit create(Activity activity, RFMAdRequest adRequest) {
        // Going through RubiconBannerAdWrapper.create runs ensureInitialized before the view is
        // built.
        RubiconBannerAdWrapper wrapper = RubiconBannerAdWrapper.create(activity, adRequest);
        RubiconBannerAdListenerAdapter adListenerAdapter = new RubiconBannerAdListenerAdapter(wrapper);
        return new RubiconAdUnit(wrapper, adListenerAdapter);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        // Matches the configuration type that RubiconAdProvider registers with this factory's
        // provider.
        return RubiconAdUnitConfiguration.class;
    }

    @Override
    protected void destroyAdView() {
        rubiconAdWrapper.destroyView();
    }

    @Override
    protected void internalRequestAd() {
        rubiconAdWrapper.load();
    }

    @Override
    public String getSearchModifier() {
        return rubiconAdWrapper.getSearchModifier();
    }
}
