package com.zenrolio.foundation.android.userinteraction.drawer;

import android.view.View;

import kotlin.Unit;
import unnamed.t40;

public final class ContinuationDrawerListener extends CrossPromotionDrawerLayout.DrawerEventListener
{
    public final CrossPromotionDrawerLayout layout;
    public final t40<Unit> continuation;
    
    @SuppressWarnings("unchecked")
    public ContinuationDrawerListener(final CrossPromotionDrawerLayout layout, final t40<? super Unit> continuation) {
        this.layout = layout;
        this.continuation = (t40<Unit>)continuation;
    }
    
    /**
     * Both callbacks unregister before resuming, so the layout has dropped this listener before
     * the resumed code runs.
     */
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
