/*
 * Allows or rejects an intent by passing it to one of two provider-specific filters, chosen by the
 * kind value fixed at construction; the chosen filter's answer is returned as is.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.adapter.pangle.PangleProviderInitializer$configure$1;
import com.zenrolio.foundation.android.IntentFilter2;

public final class ProviderIntentFilter implements IntentFilter2 {
    public final int kind;

    public ProviderIntentFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean shouldAllow(Intent intent) {
        // 0 selects the AdMob filter, any other value the Pangle one
        switch(this.kind) {
            case 0: return AdMobProviderInitializer$configure$1.isAllowedIntent(intent);
            default: return PangleProviderInitializer$configure$1.isAllowedIntent(intent);
        }
    }
}
