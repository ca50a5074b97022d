package com.zenrolio.foundation.advertising.admob.adapter.ironsource;

import android.content.Intent;

import com.zenrolio.foundation.android.IntentFilter2;

/**
 * Allows an intent only when isIronSourceIntent accepts it; anything else gets false.
 */
public final class IronSourceIntentFilter implements IntentFilter2 {
    @Override
    public final boolean shouldAllow(Intent intent){
        return IronSourceProviderInitializer$configure$1.isIronSourceIntent(intent);
    }
}
