/*
 * Lifecycle observer whose create, start, stop and destroy callbacks ignore the owner. Pause and
 * resume are the only callbacks given a body, and neither takes the lifecycle owner into account.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BaseNativeAds$2 implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        throw null;
    }
}
