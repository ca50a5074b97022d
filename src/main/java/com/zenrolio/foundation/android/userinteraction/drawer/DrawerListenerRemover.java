package com.zenrolio.foundation.android.userinteraction.drawer;

import unnamed.ji1;
import unnamed.oz3;

public final class DrawerListenerRemover implements ji1
{
    public final CrossPromotionDrawerLayout layout;
    public final ContinuationDrawerListener listener;
    
    public DrawerListenerRemover(final CrossPromotionDrawerLayout layout, final ContinuationDrawerListener listener) {
        this.layout = layout;
        this.listener = listener;
    }
    
    /**
     * Removes the listener whatever the argument is, so the layout stops holding it once this is
     * invoked.
     */
    @Override
    public final Object invoke(final Object throwable) {
        this.layout.removeListener(this.listener);
        return oz3.a;
    }
}
