/*
 * A lifecycle observer whose callbacks all do nothing except onStart.
 */
package com.zenrolio.calculator.android.advertising.integration.appopen;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class AppOpenAdManager$1 implements DefaultLifecycleObserver {
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        // Throwing null raises a NullPointerException. Any onStart event delivered to this
        // observer ends in that exception.
        throw null;
    }

    public final void onResume(LifecycleOwner owner) {
    }

    public final void onPause(LifecycleOwner owner) {
    }

    public final void onStop(LifecycleOwner owner) {
    }

    public final void onDestroy(LifecycleOwner owner) {
    }
}
