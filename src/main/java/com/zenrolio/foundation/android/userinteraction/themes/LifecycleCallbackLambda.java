/*
 * Wraps a CallbackTarget as a one-argument Kotlin function whose invoke runs onCallback and
 * returns Unit.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import androidx.lifecycle.s_2;

import callback.CallbackTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleCallbackLambda extends Lambda implements Function1 {
    public final CallbackTarget callbackTarget;

    public LifecycleCallbackLambda(CallbackTarget callbackTarget) {
        super(1);
        this.callbackTarget = callbackTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs first, so an argument of the wrong type throws ClassCastException and a
        // null then fails the parameter check; onCallback is skipped in both cases.
        Intrinsics.checkNotNullParameter((s_2) obj, "it");
        this.callbackTarget.onCallback();
        return Unit.INSTANCE;
    }
}
