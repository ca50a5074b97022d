/*
 * Runs one action on every pause event of the owning lifecycle; for the other five events it only
 * checks the owner.
 */
package com.zenrolio.android.ktx.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import checks.NullChecks;

import functions.Callback1;

public final class LifecycleExt$doOnPause$$inlined$addObserver$default$1 implements DefaultLifecycleObserver {
    /**
     * Untyped callback that is handed the LifecycleOwner; its result is dropped.
     */
    public final Callback1 action;

    public LifecycleExt$doOnPause$$inlined$addObserver$default$1(Callback1 action) {
        this.action = action;
    }

    /**
     * The observer stays registered, so a lifecycle that pauses, resumes and then pauses again
     * runs the action twice.
     */
    @Override
    public void onPause(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        action.invoke(owner);
    }

    /**
     * The remaining overrides do nothing beyond the owner check, so those events never reach the
     * action.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
    }
}
