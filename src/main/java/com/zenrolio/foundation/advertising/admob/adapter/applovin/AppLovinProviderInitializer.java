/*
 * Hooks AppLovin into the shared Ads setup when configure runs. It adds an initializer that
 * registers the AppLovin banner configuration with the consent flag, installs a click filter and
 * records the SDK's package names. It also adds a consent listener that pushes consent and
 * settings into the AppLovin SDK once initialization finishes. The initializer returns
 * Unit.INSTANCE directly, so it does its work without suspending on the continuation.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zenrolio.foundation.android.AppHost;
import com.zenrolio.foundation.android.ClickFilter;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;
import com.zenrolio.foundation.android.ActivityHooks;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import config.Configuration;
import services.ServiceLocator;

import ads.Ads;
import ads.Initializer;

import diagnostics.StackTraces;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppLovinProviderInitializer extends AdProviderInitializer {
    @Override
    public void configure(Context context) {
        Ads.addInitializer(false, new Initializer() {
            @Override
            public Object initialize(Activity mainActivity, boolean hasUserConsent, Continuation<? super Unit> continuation) {
                Ads.registerAdapter(AppLovinBannerAdUnitConfiguration.class, hasUserConsent);
                // Lets AppLovin's fullscreen activity and its click tracking launch activities
                ActivityHooks.get().addClickFilter(new ClickFilter() {
                    @Override
                    public boolean shouldAllow(Intent intent) {
                        // A null intent, or one without an explicit component, skips the
                        // class-name check and falls through to the stack test.
                        if (intent != null) {
                            ComponentName component = intent.getComponent();
                            if (component != null) {
                                String className = component.getClassName();
                                if ("com.applovin.adview.AppLovinFullscreenActivity".equals(className)) {
                                    return true;
                                }

                            }
                        }

                        // The stack is captured on the current thread at the moment shouldAllow
                        // runs. The launch is allowed only if a frame with one of these two method
                        // names is on it.
                        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                        return StackTraces.containsMethod(stackTrace, "trackAndLaunchClick")
                                || StackTraces.containsMethod(stackTrace, "trackAndLaunchVideoClick");
                    }
                });
                // These package prefixes are tied to the AppLovin banner class and include the
                // OMID library packaged for AppLovin.
                String[] packages = new String[]{
                        "com.iab.omid.library.applovin",
                        "com.applovin.mediation",
                        "com.applovin.mediation.ads",
                        "com.applovin.sdk",
                        "com.applovin.adview"
                };
                Ads.addPackageNames(AppLovinBannerAdUnitConfiguration.class, packages);
                return Unit.INSTANCE;
            }
        });
        Ads.addConsentListener(new Ads.Listener() {
            @Override
            public void onInitializationFinished(boolean hasUserConsent) {
                AppLovinSdk sdk = AppLovinSdk.getInstance(AppHost.getApplication());
                // If the SDK has not finished its own initialization, nothing is applied,
                // including consent and mute.
                if (sdk.isInitialized()) {
                    // When consent is managed elsewhere, the flag is not pushed to AppLovin.
                    if (!Ads.consentManaged) {
                        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, AppHost.getApplication());
                    }

                    // Ads are muted whatever the consent value is.
                    sdk.getSettings().setMuted(true);
                    // This assumes the located service is a Configuration. Verbose logging is
                    // switched off unless it reports verbose, and this code never switches it on.
                    if (!((Configuration) ServiceLocator.current()).isVerbose()) {
                        sdk.getSettings().setVerboseLogging(false);
                    }

                }
            }
        });
    }
}
