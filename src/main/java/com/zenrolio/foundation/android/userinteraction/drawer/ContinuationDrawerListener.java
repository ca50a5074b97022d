/*
 * Bridges a drawer event to a suspended coroutine. When either completion callback fires, the
 * listener first unregisters itself from the layout and then resumes the stored continuation with
 * Unit, so the waiting caller wakes with no listener left behind.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContinuationDrawerListener extends CrossPromotionDrawerLayout.DrawerEventListener
{
    public final CrossPromotionDrawerLayout layout;
    public final Continuation<Unit> continuation;
    
    @SuppressWarnings("unchecked")
    public ContinuationDrawerListener(final CrossPromotionDrawerLayout layout, final Continuation<? super Unit> continuation) {
        this.layout = layout;
        // The cast is unchecked; the only value ever passed to it is Unit.INSTANCE.
        this.continuation = (Continuation<Unit>)continuation;
    }
    
    @Override
    public final void onDone() {
        this.layout.removeListener(this);
        this.continuation.resumeWith(Unit.INSTANCE);
    }
    
    @Override
    public final void onDrawerDone(final View view) {
        this.layout.removeListener(this);
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
