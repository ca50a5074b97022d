/*
 * Configures the Facebook ad provider, then registers an activity filter with the external
 * activity registry so that intents aimed at the Audience Network activity are allowed.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.content.Intent;

import com.zenrolio.foundation.advertising.facebook.FacebookAdProvider;
import com.zenrolio.foundation.android.ActivityFilter;
import com.zenrolio.foundation.android.ExternalActivityRegistry;

public final class FacebookAdmobMediation {
    private FacebookAdmobMediation() {
    }

    public static void configure(boolean isTestMode) {
        FacebookAdProvider.configure(isTestMode);
        ExternalActivityRegistry externalActivityRegistry = ExternalActivityRegistry.getInstance();
        externalActivityRegistry.filters.add(new ActivityFilter() {
            public boolean shouldAllow(Intent intent) {
                // Intents without an explicit component never match. Each configure call appends
                // another filter to the registry's shared list.
                return intent.getComponent() != null &&
                        "com.facebook.ads.AudienceNetworkActivity".equals(intent.getComponent().getClassName());
            }
        });
    }
}
