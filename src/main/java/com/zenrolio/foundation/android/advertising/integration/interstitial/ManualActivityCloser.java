/*
 * Finishes any activity that pauses while its class name falls under a registered provider
 * package. The other lifecycle callbacks do nothing.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

import ads.initialization.ProviderRegistry;

public final class ManualActivityCloser implements Application.ActivityLifecycleCallbacks {

    public final BaseInterstitialAds baseAds;

    public ManualActivityCloser(BaseInterstitialAds baseAds) {
        this.baseAds = baseAds;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        String activityName = activity.getClass().getName();
        // Each key of providerPackages is treated as a package-name prefix. A name that matches
        // more than one key is still handled only once.
        for (Map.Entry entry : (Set<Map.Entry>) ProviderRegistry.providerPackages.entrySet()) {
            String packageName = (String) entry.getKey();
            if (activityName.startsWith(packageName)) {
                // An activity already finishing is skipped, so finish is not called twice.
                if (!activity.isFinishing()) {
                    BaseInterstitialAds.log.info("Manually closing activity ".concat(activityName));
                    activity.finish();
                }
                // The method returns on the first matching prefix, whether or not it finished the
                // activity.
                return;
            }
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}
