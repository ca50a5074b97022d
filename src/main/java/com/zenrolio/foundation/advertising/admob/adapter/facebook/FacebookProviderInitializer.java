/*
 * Registers the Facebook provider with the ad registry, passing false as the first argument.
 * Unlike Fyber, it adds no initialization listener.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.content.Context;

import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

public final class FacebookProviderInitializer extends AdProviderInitializer {
   @Override
   public void configure(Context context) {
      ProviderRegistry.registerProvider(false, new FacebookProviderInitializer$configure$1());
   }
}
