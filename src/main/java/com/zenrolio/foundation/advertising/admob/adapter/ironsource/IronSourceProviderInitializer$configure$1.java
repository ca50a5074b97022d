/*
 * Acts as the IronSource initializer. It registers the IronSource banner configuration with the
 * consent flag, adds a click filter that admits IronSource controller activities, and records the
 * SDK package names. The nested filter delegates to the static intent check, and initialize
 * returns Unit.INSTANCE without suspending.
 */
package com.zenrolio.foundation.advertising.admob.adapter.ironsource;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.android.ActivityHooks;
import com.zenrolio.foundation.android.ClickFilter;

import ads.Ads;
import ads.Initializer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IronSourceProviderInitializer$configure$1 implements Initializer {
    @Override
    public Object initialize(Activity mainActivity, boolean hasUserConsent, Continuation<? super Unit> continuation) {
        Ads.registerAdapter(IronSourceBannerAdUnitConfiguration.class, hasUserConsent);
        ActivityHooks.get().addClickFilter(new IronSourceClickFilter());
        String[] packages = new String[]{"com.ironsource", "com.iab.omid.library.ironsrc"};
        Ads.addPackageNames(IronSourceBannerAdUnitConfiguration.class, packages);
        return Unit.INSTANCE;
    }

    /**
     * Matches on the prefix of the explicit component's class name. Intents with no component or
     * no class name are rejected, and the intent must be non-null because getComponent is called
     * on it directly.
     */
    static boolean isIronSourceIntent(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String className = component.getClassName();
            if (className != null) {
                return className.startsWith("com.ironsource.sdk.controller");
            }
        }

        return false;
    }

    // Lets IronSource's controller activities be launched
    public static final class IronSourceClickFilter implements ClickFilter {
        @Override
        public boolean shouldAllow(Intent intent) {
            return IronSourceProviderInitializer$configure$1.isIronSourceIntent(intent);
        }
    }
}
