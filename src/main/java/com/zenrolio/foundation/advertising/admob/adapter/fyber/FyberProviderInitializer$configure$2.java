/*
 * After registry initialization, passes the listener's boolean to Fyber as GDPR consent. This
 * happens only outside test mode and only once the Inneractive ad manager reports that it was
 * initialized.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber;

import ads.initialization.ProviderRegistry;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class FyberProviderInitializer$configure$2 implements ProviderRegistry.InitializationListener {
   @Override
   public void onInitializationFinished(boolean isAgeRestrictedUser) {
      if (!ProviderRegistry.testMode && InneractiveAdManager.wasInitialized()) {
         InneractiveAdManager.setGdprConsent(isAgeRestrictedUser);
      }

   }
}
