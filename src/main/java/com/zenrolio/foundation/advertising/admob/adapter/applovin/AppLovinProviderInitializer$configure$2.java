/*
 * Applies AppLovin settings once the registry reports that initialization has finished, and does
 * nothing if the AppLovin SDK instance is not initialized.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin;

import ads.initialization.ProviderRegistry;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.zenrolio.foundation.android.FoundationApplication;

import core.AppContext;

import app.android.DeviceInfo;

public final class AppLovinProviderInitializer$configure$2 implements ProviderRegistry.InitializationListener {
   @Override
   public void onInitializationFinished(boolean isAgeRestrictedUser) {
      AppLovinSdk sdk = AppLovinSdk.getInstance(FoundationApplication.getInstance());
      if (sdk.isInitialized()) {
         // In test mode the consent value is left untouched; otherwise the listener's boolean is
         // passed as user consent.
         if (!ProviderRegistry.testMode) {
            AppLovinPrivacySettings.setHasUserConsent(isAgeRestrictedUser, FoundationApplication.getInstance());
         }

         // Muting is applied on each call; verbose logging is turned off only for non-debuggable
         // builds.
         sdk.getSettings().setMuted(true);
         if (!((DeviceInfo) AppContext.get()).isDebuggable()) {
            sdk.getSettings().setVerboseLogging(false);
         }

      }
   }
}
