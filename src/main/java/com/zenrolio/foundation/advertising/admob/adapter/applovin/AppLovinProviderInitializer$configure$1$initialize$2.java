/*
 * Decides whether an intercepted activity start belongs to AppLovin. It allows any intent whose
 * component class is the AppLovin fullscreen activity. Otherwise it checks the current thread's
 * stack for an ad-service frame named trackAndLaunchClick or trackAndLaunchVideoClick.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.android.IntentFilter2;

import util.StackTraces;

// Allows the AppLovin fullscreen activity and activities started from the SDK's click handlers.
public final class AppLovinProviderInitializer$configure$1$initialize$2 implements IntentFilter2 {
   @Override
   public boolean shouldAllow(Intent intent) {
      boolean allow;
      // A null intent or a missing component gives a null class name, which never equals the
      // literal, so the stack check runs instead.
      ComponentName component = intent != null ? intent.getComponent() : null;
      if ("com.applovin.adview.AppLovinFullscreenActivity".equals(component != null ? component.getClassName() : null)) {
         allow = true;
      } else {
         // The stack is that of the calling thread, so a click frame is found only when the launch
         // runs beneath that call on the same thread.
         StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
         if (StackTraces.hasAdServiceFrame(stackTraceElements, "trackAndLaunchClick")) {
            allow = true;
         } else if (StackTraces.hasAdServiceFrame(stackTraceElements, "trackAndLaunchVideoClick")) {
            allow = true;
         } else {
            allow = false;
         }
      }

      return allow;
   }
}
