/*
 * Lifecycle observer that ties one pending consent callback to its activity. When that lifecycle
 * is destroyed, the entry is dropped from the consent object's pending list, so later
 * notifications skip it.
 */
package com.zenrolio.foundation.android.userconsent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class Consent$5 implements DefaultLifecycleObserver {

    public final Consent consent;
    public final Consent.PendingConsent pendingEntry;

    public Consent$5(
        Consent consent,
        Consent.PendingConsent pendingEntry
    ) {
        this.consent = consent;
        this.pendingEntry = pendingEntry;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // ArrayList.remove does nothing if notifyPendingEntries already cleared this entry, so an
        // activity destroyed after being notified changes nothing here.
        consent.pendingEntries.remove(pendingEntry);
    }
}
