/*
 * Forwards every lifecycle event, together with the owner that raised it, to a single two-argument
 * handler, so one callback can branch on the event instead of needing one observer per event.
 */
package com.zenrolio.android.ktx.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import checks.NullChecks;

import functions.Callback2;

import types.UnitResult;

public final class LifecycleExt$doOnEvent$1 implements LifecycleEventObserver {
    public final Callback2<LifecycleOwner, Lifecycle.Event, UnitResult> handler;

    /**
     * The handler runs for each event this observer is sent, and its result is discarded.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NullChecks.checkNotNullParameter(source, "source");
        NullChecks.checkNotNullParameter(event, "event");
        handler.invoke(source, event);
    }

    public LifecycleExt$doOnEvent$1(Callback2<? super LifecycleOwner, ? super Lifecycle.Event, UnitResult> handler) {
        this.handler = (Callback2<LifecycleOwner, Lifecycle.Event, UnitResult>) handler;
    }
}
