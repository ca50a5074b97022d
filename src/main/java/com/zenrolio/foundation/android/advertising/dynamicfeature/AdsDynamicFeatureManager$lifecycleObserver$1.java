/*
 * Passes the lifecycle's start callback to the manager it was built with by calling
 * AdsDynamicFeatureManager.onAppStarted with that manager. The other five callbacks have empty
 * bodies and do nothing.
 */
package com.zenrolio.foundation.android.advertising.dynamicfeature;

import unnamed.ActivityLifecycleListener;
import unnamed.AdsDynamicFeatureManager;
import unnamed.LifecycleOwner;

public final class AdsDynamicFeatureManager$lifecycleObserver$1 implements ActivityLifecycleListener {
    /**
     * Set once in the constructor and passed unchanged on each onStart.
     */
    public final AdsDynamicFeatureManager manager;

    public AdsDynamicFeatureManager$lifecycleObserver$1(AdsDynamicFeatureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Runs on every start event this listener receives, not only the first one.
        AdsDynamicFeatureManager.onAppStarted(this.manager);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }
}
