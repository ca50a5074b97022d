/*
 * Declares an IntentFilter2 whose shouldAllow decision is delegated entirely to
 * MintegralProviderInitializer$configure$1.isAllowed for each intent.
 */
package com.zenrolio.foundation.advertising.admob.adapter.mintegral;

import android.content.Intent;

import com.zenrolio.foundation.android.IntentFilter2;

public final class MintegralIntentFilter implements IntentFilter2 {
    @Override // com.zenrolio.foundation.android.IntentFilter2
    public final boolean shouldAllow(Intent intent) {
        return MintegralProviderInitializer$configure$1.isAllowed(intent);
    }
}
