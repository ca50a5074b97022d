/*
 * Configures the Facebook Audience Network provider and supplies the check that recognises its
 * activity. isAudienceNetworkActivity compares an intent's component class name with
 * AudienceNetworkActivity, and FacebookActivityFilter delegates to it. initialize enables or
 * disables the Facebook banner configuration from the test-ads flag, adds that filter to the
 * start-activity detector and registers the com.facebook.ads package for the banner class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import ads.initialization.AdProvider;
import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FacebookProviderInitializer$configure$1 implements AdProvider {
   private static final boolean matchesAudienceNetwork(Intent intent) {
      ComponentName component;
      // Implicit intents, which have no component, and components with no class name both yield
      // false.
      if ((component = intent.getComponent()) != null) {
         String className;
         if ((className = component.getClassName()) != null) {
            return className.equals("com.facebook.ads.AudienceNetworkActivity");
         }
      }

      return false;
   }

   public static boolean isAudienceNetworkActivity(Intent intent) {
      return matchesAudienceNetwork(intent);
   }

   @Override
   public Object initialize(Activity activity, boolean useBlackTestAds, Continuation<? super Unit> completion) {
      ProviderRegistry.setEnabled(FacebookBannerAdUnitConfiguration.class, useBlackTestAds);
      UnwantedStartActivityDetector.getInstance().addFilter(new FacebookActivityFilter());
      String[] packages = new String[]{"com.facebook.ads"};
      ProviderRegistry.setAllowedPackages(FacebookBannerAdUnitConfiguration.class, packages);
      return Unit.INSTANCE;
   }
}
