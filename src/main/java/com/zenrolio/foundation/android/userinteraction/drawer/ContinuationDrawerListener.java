package com.zenrolio.foundation.android.userinteraction.drawer;

import android.view.View;

import unnamed.oz3;
import unnamed.t40;

public final class ContinuationDrawerListener extends CrossPromotionDrawerLayout.DrawerEventListener
{
    public final CrossPromotionDrawerLayout layout;
    public final t40<oz3> continuation;
    
    @SuppressWarnings("unchecked")
    public ContinuationDrawerListener(final CrossPromotionDrawerLayout layout, final t40<? super oz3> continuation) {
        this.layout = layout;
        this.continuation = (t40<oz3>)continuation;
    }
    
    /**
     * Both callbacks unregister before resuming, so the layout has dropped this listener before
     * the resumed code runs.
     */
    @Override
    public final void onDone() {
        this.layout.removeListener(this);
        this.continuation.resumeWith(oz3.a);
    }
    
    @Override
    public final void onDrawerDone(final View view) {
        this.layout.removeListener(this);
        this.continuation.resumeWith(oz3.a);
    }
}
