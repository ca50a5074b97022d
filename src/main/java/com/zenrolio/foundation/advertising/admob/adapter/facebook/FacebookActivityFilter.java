package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.content.Intent;

import com.zenrolio.foundation.android.IntentFilter2;

// Lets the Audience Network activity through the start-activity detector.
public final class FacebookActivityFilter implements IntentFilter2 {
   /**
    * Passes only the Audience Network activity; every other intent gets false from this filter.
    */
   @Override
   public final boolean shouldAllow(Intent intent) {
      return FacebookProviderInitializer$configure$1.isAudienceNetworkActivity(intent);
   }
}
