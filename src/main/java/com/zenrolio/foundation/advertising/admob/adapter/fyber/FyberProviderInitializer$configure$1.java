/*
 * Configures the Fyber provider. initialize enables or disables the Fyber banner configuration
 * from the test-ads flag and lists the Inneractive SDK and FairBid packages for it. It then adds a
 * FyberIntentAllower to the start-activity detector. isInneractiveActivity tests an intent's
 * component class name against the Inneractive activities package string through q_2.c.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import ads.initialization.AdProvider;
import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import app.intents2.FyberIntentAllower;

import kj.q_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FyberProviderInitializer$configure$1 implements AdProvider {
   private static final boolean matchesInneractive(Intent intent) {
      ComponentName component;
      String className;
      // Intents with no explicit component, or with no class name, are never treated as
      // Inneractive activities.
      if ((component = intent.getComponent()) != null) {
         if ((className = component.getClassName()) != null) {
            return q_2.c(className, "com.fyber.inneractive.sdk.activities");
         }
      }

      return false;
   }

   public static boolean isInneractiveActivity(Intent intent) {
      return matchesInneractive(intent);
   }

   @Override
   public Object initialize(Activity activity, boolean useBlackTestAds, Continuation<? super Unit> completion) {
      ProviderRegistry.setEnabled(FyberBannerAdUnitConfiguration.class, useBlackTestAds);
      String[] packages = new String[]{"com.fyber.inneractive.sdk", "com.fyber.marketplace.fairbid"};
      ProviderRegistry.setAllowedPackages(FyberBannerAdUnitConfiguration.class, packages);
      UnwantedStartActivityDetector.getInstance().addFilter(new FyberIntentAllower());
      return Unit.INSTANCE;
   }
}
