/*
 * Answers shouldAllow with true only for intents whose component is the InMobi ad activity.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi;

import android.content.Intent;

import com.zenrolio.foundation.android.IntentFilter2;

public final class InMobiIntentFilter implements IntentFilter2 {
    @Override
    public final boolean shouldAllow(Intent intent){
        return InMobiProviderInitializer$configure$1.isInMobiActivity(intent);
    }
}
