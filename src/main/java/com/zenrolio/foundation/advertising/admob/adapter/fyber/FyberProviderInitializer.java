/*
 * Registers the Fyber provider with the ad registry and adds a listener that applies Fyber consent
 * after initialization finishes, so Fyber gets both setup steps.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber;

import android.content.Context;

import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

public final class FyberProviderInitializer extends AdProviderInitializer {
   @Override
   public void configure(Context context) {
      ProviderRegistry.registerProvider(false, new FyberProviderInitializer$configure$1());
      ProviderRegistry.addInitializationListener(new FyberProviderInitializer$configure$2());
   }
}
