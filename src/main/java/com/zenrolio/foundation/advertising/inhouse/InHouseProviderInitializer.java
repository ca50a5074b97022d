/*
 * Adds the in-house provider hook to the provider registry during configuration; the ad-unit
 * factory is registered only when that hook is initialized later.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.content.Context;

import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

public final class InHouseProviderInitializer extends AdProviderInitializer {
  @Override
  public void configure(Context context) {
    ProviderRegistry.addProvider(false, new InHouseProviderInitializer$configure$1());
  }
}
