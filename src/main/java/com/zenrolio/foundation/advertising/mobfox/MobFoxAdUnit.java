/*
 * A banner ad unit on base c_2 that runs one MobFoxAdWrapper. Ad requests call load, destroyAdView
 * calls the wrapper's destroy (which pauses it), and resume and pause go straight to the wrapper's
 * lifecycle methods. create() attaches a new listener adapter to the wrapper before building the
 * unit, and the base constructor receives the wrapper, the adapter and the logger.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MobFoxBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.c_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

public class MobFoxAdUnit extends c_2 {

    private static final f log = h.b("MobFoxAdUnit");
    /**
     * The same object the base class receives, kept here with its concrete type so that load,
     * onResume and onPause can be called on it.
     */
    private MobFoxAdWrapper mobFoxAdWrapper;

    private MobFoxAdUnit(MobFoxAdWrapper mobFoxAdWrapper, MobFoxAdListenerAdapter mobFoxAdListenerAdapter) {
        super(mobFoxAdWrapper, mobFoxAdListenerAdapter, log);
        this.mobFoxAdWrapper = mobFoxAdWrapper;
    }

    @Override
    protected void internalRequestAd() {
        mobFoxAdWrapper.load();
    }

    @Override
    protected void destroyAdView() {
        // Destroying the view only pauses it, because MobFoxAdWrapper.destroy calls onPause.
        mobFoxAdWrapper.destroy();
    }

    public static MobFoxAdUnit create(Context context, String inventoryHash, ba adSize, IUserTargetingInformation userTargetingInformation) {
        MobFoxAdWrapper wrapper = new MobFoxAdWrapper(context, inventoryHash, adSize, userTargetingInformation);
        MobFoxAdListenerAdapter listenerAdapter = new MobFoxAdListenerAdapter();
        // The adapter is attached before the unit exists, so every load started by
        // internalRequestAd reports to it.
        wrapper.setListener(listenerAdapter);
        return new MobFoxAdUnit(wrapper, listenerAdapter);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return MobFoxBannerAdUnitConfiguration.class;
    }

    @Override
    public void resume() {
        mobFoxAdWrapper.onResume();
    }

    @Override
    public void pause() {
        mobFoxAdWrapper.onPause();
    }

}
