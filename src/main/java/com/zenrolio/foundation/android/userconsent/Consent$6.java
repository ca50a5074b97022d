/*
 * Delivers a stored consent value to one pending entry once its lifecycle reaches the resumed
 * state. It then unregisters itself, so the value goes out only once.
 */
package com.zenrolio.foundation.android.userconsent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class Consent$6 implements DefaultLifecycleObserver {

    public final Consent.PendingConsent pendingEntry;
    public final boolean value;

    public Consent$6(
        Consent.PendingConsent pendingEntry,
        boolean value
    ) {
        this.pendingEntry = pendingEntry;
        this.value = value;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        Consent.PendingConsent pending = pendingEntry;
        // An observer added to a lifecycle that is already resumed gets onResume during
        // addObserver, so this can run at once inside notifyPendingEntries; otherwise it waits for
        // the next resume.
        pending.callback.d(value);
        pending.lifecycle.removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
