/*
 * Sets up AppLovin when the registry initializes this provider. It enables or disables the
 * AppLovin banner configuration from the test-ads flag and adds the AppLovin intent filter to the
 * start-activity detector. It then hands the registry the AppLovin and OMID package names for that
 * banner class, and it finishes synchronously by returning Unit.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin;

import android.app.Activity;

import ads.initialization.AdProvider;
import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppLovinProviderInitializer$configure$1 implements AdProvider {
   @Override
   public Object initialize(Activity activity, boolean useBlackTestAds, Continuation<? super Unit> completion) {
      ProviderRegistry.setEnabled(AppLovinBannerAdUnitConfiguration.class, useBlackTestAds);
      UnwantedStartActivityDetector.getInstance().addFilter(new AppLovinProviderInitializer$configure$1$initialize$2());
      String[] packages = new String[]{
         "com.iab.omid.library.applovin",
         "com.applovin.mediation",
         "com.applovin.mediation.ads",
         "com.applovin.sdk",
         "com.applovin.adview"
      };
      ProviderRegistry.setAllowedPackages(AppLovinBannerAdUnitConfiguration.class, packages);
      return Unit.INSTANCE;
   }
}
