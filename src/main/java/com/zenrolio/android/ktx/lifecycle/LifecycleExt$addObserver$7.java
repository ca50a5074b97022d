/*
 * Adapts six separate callbacks to the DefaultLifecycleObserver interface, so each lifecycle event
 * is forwarded to its own callback along with the owner that raised it. The observer never removes
 * itself and holds no state beyond the callbacks, so events that repeat, such as pause and resume,
 * reach their callbacks every time they occur.
 */
package com.zenrolio.android.ktx.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import checks.NullChecks;

import functions.Callback1;

import types.UnitResult;

public final class LifecycleExt$addObserver$7 implements DefaultLifecycleObserver {
    /**
     * Every callback is invoked without a null test, so each one must be non-null or its event
     * throws NullPointerException; the callback results are discarded.
     */
    public final Callback1<LifecycleOwner, UnitResult> onCreateCallback;
    public final Callback1<LifecycleOwner, UnitResult> onStartCallback;
    public final Callback1<LifecycleOwner, UnitResult> onResumeCallback;
    public final Callback1<LifecycleOwner, UnitResult> onPauseCallback;
    public final Callback1<LifecycleOwner, UnitResult> onStopCallback;
    public final Callback1<LifecycleOwner, UnitResult> onDestroyCallback;

    /**
     * The casts narrow the wildcard parameter types to the field types; this holds because a
     * callback that accepts any supertype of LifecycleOwner also accepts a LifecycleOwner.
     */
    public LifecycleExt$addObserver$7(Callback1<? super LifecycleOwner, UnitResult> onCreateCallback, Callback1<? super LifecycleOwner, UnitResult> onStartCallback, Callback1<? super LifecycleOwner, UnitResult> onResumeCallback, Callback1<? super LifecycleOwner, UnitResult> onPauseCallback, Callback1<? super LifecycleOwner, UnitResult> onStopCallback, Callback1<? super LifecycleOwner, UnitResult> onDestroyCallback) {
        this.onCreateCallback   = (Callback1<LifecycleOwner, UnitResult>) onCreateCallback;
        this.onStartCallback   = (Callback1<LifecycleOwner, UnitResult>) onStartCallback;
        this.onResumeCallback   = (Callback1<LifecycleOwner, UnitResult>) onResumeCallback;
        this.onPauseCallback   = (Callback1<LifecycleOwner, UnitResult>) onPauseCallback;
        this.onStopCallback   = (Callback1<LifecycleOwner, UnitResult>) onStopCallback;
        this.onDestroyCallback   = (Callback1<LifecycleOwner, UnitResult>) onDestroyCallback;
    }

    /**
     * Each override runs the same two steps in the same order: it checks the owner, then hands it
     * to the matching callback.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        onResumeCallback.invoke(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        onCreateCallback.invoke(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        onPauseCallback.invoke(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        onStopCallback.invoke(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        onDestroyCallback.invoke(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        NullChecks.checkNotNullParameter(owner, "owner");
        onStartCallback.invoke(owner);
    }
}
