/*
 * Runs at most one of six optional per-event callbacks. The first lifecycle event whose callback
 * is non-null detaches the observer from the stored Lifecycle and then runs that callback with the
 * owner. Events whose callback is null do nothing and leave the observer attached, so it keeps
 * waiting. For example, with only the start callback set on a lifecycle that goes through create,
 * start and resume, create is ignored, start detaches and fires, and resume never reaches the
 * observer.
 */
package com.zenrolio.android.ktx.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import checks.NullChecks;

import functions.Callback1;

import types.UnitResult;

// Removes itself from the lifecycle before running a callback that is set.
public final class LifecycleExt$addOneshotObserver$1 implements DefaultLifecycleObserver {
    public final Callback1<LifecycleOwner, UnitResult> onCreateCallback;
    /**
     * Must be the Lifecycle this observer was added to; calling removeObserver on any other one
     * would leave it registered and let a later set callback fire too.
     */
    public final Lifecycle lifecycle;
    public final Callback1<LifecycleOwner, UnitResult> onStartCallback;
    public final Callback1<LifecycleOwner, UnitResult> onResumeCallback;
    public final Callback1<LifecycleOwner, UnitResult> onPauseCallback;
    public final Callback1<LifecycleOwner, UnitResult> onStopCallback;
    public final Callback1<LifecycleOwner, UnitResult> onDestroyCallback;

    /**
     * The lifecycle argument sits between the create and start callbacks in the parameter order,
     * so positional callers must keep that slot in place.
     */
    public LifecycleExt$addOneshotObserver$1(Callback1<? super LifecycleOwner, UnitResult> onCreateCallback, Lifecycle lifecycle, Callback1<? super LifecycleOwner, UnitResult> onStartCallback, Callback1<? super LifecycleOwner, UnitResult> onResumeCallback, Callback1<? super LifecycleOwner, UnitResult> onPauseCallback, Callback1<? super LifecycleOwner, UnitResult> onStopCallback, Callback1<? super LifecycleOwner, UnitResult> onDestroyCallback) {
        this.onCreateCallback   = (Callback1<LifecycleOwner, UnitResult>) onCreateCallback;
        this.lifecycle   = lifecycle;
        this.onStartCallback   = (Callback1<LifecycleOwner, UnitResult>) onStartCallback;
        this.onResumeCallback   = (Callback1<LifecycleOwner, UnitResult>) onResumeCallback;
        this.onPauseCallback   = (Callback1<LifecycleOwner, UnitResult>) onPauseCallback;
        this.onStopCallback   = (Callback1<LifecycleOwner, UnitResult>) onStopCallback;
        this.onDestroyCallback   = (Callback1<LifecycleOwner, UnitResult>) onDestroyCallback;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        Callback1<LifecycleOwner, UnitResult> onResumeCallback = this.onResumeCallback;
        if (onResumeCallback != null) {
            // Detaching happens before the callback runs, so the observer is already gone even if
            // the callback throws, and no second set callback can fire.
            lifecycle.removeObserver(this);
            onResumeCallback.invoke(owner);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        Callback1<LifecycleOwner, UnitResult> onCreateCallback = this.onCreateCallback;
        if (onCreateCallback != null) {
            lifecycle.removeObserver(this);
            onCreateCallback.invoke(owner);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        Callback1<LifecycleOwner, UnitResult> onPauseCallback = this.onPauseCallback;
        if (onPauseCallback != null) {
            lifecycle.removeObserver(this);
            onPauseCallback.invoke(owner);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        Callback1<LifecycleOwner, UnitResult> onStopCallback = this.onStopCallback;
        if (onStopCallback != null) {
            lifecycle.removeObserver(this);
            onStopCallback.invoke(owner);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        Callback1<LifecycleOwner, UnitResult> onDestroyCallback = this.onDestroyCallback;
        // With both create and destroy set, only create fires, because its handler has already
        // removed the observer by the time destroy arrives.
        if (onDestroyCallback != null) {
            lifecycle.removeObserver(this);
            onDestroyCallback.invoke(owner);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        Callback1<LifecycleOwner, UnitResult> onStartCallback = this.onStartCallback;
        if (onStartCallback != null) {
            lifecycle.removeObserver(this);
            onStartCallback.invoke(owner);
        }
    }
}
