/*
 * Listens for drawer events and resumes a suspended coroutine continuation with Unit on the first
 * state change or close. Before resuming, it unregisters itself from the layout, so later drawer
 * events no longer reach this instance. Whichever of the two callbacks fires first completes the
 * wait.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.view.View;

import coroutines.CancellableContinuation;

import core.CoroutineSingletons;
import core.Unit;

import app.checks.Intrinsics;

public final class DrawerCloseAwaiter extends CrossPromotionDrawerLayout.DrawerListener {
    public final CrossPromotionDrawerLayout layout;
    public final CancellableContinuation<Unit> continuation;

    public DrawerCloseAwaiter(CrossPromotionDrawerLayout crossPromotionDrawerLayout, CancellableContinuation<? super Unit> cancellableContinuation) {
        this.layout = crossPromotionDrawerLayout;
        this.continuation = (CancellableContinuation<Unit>) cancellableContinuation;
    }

    @Override
    public final void onDrawerStateChanged() {
        // The listener is removed before resuming so that no further callback from this layout
        // calls resumeWith on the same continuation again.
        this.layout.removeDrawerListener(this);

        CancellableContinuation<Unit> cancellableContinuation = this.continuation;
        int i = CoroutineSingletons.RESUME_MARKER;

        Unit unit = Unit.INSTANCE;
        cancellableContinuation.resumeWith(unit);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // The close path does the same unregister-then-resume as a state change, and a close that
        // follows a state change is not seen because the listener is already gone.
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        this.layout.removeDrawerListener(this);

        CancellableContinuation<Unit> cancellableContinuation = this.continuation;

        int i = CoroutineSingletons.RESUME_MARKER;

        Unit unit = Unit.INSTANCE;
        cancellableContinuation.resumeWith(unit);
    }
}
