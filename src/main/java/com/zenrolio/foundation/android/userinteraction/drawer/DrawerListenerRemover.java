/*
 * When invoked, detaches the given drawer listener from its layout and returns Unit. The throwable
 * argument is never read, so any value, null included, has the same effect.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DrawerListenerRemover implements Function1<Throwable, Unit>
{
    public final CrossPromotionDrawerLayout layout;
    public final ContinuationDrawerListener listener;
    
    public DrawerListenerRemover(final CrossPromotionDrawerLayout layout, final ContinuationDrawerListener listener) {
        this.layout = layout;
        this.listener = listener;
    }
    
    @Override
    public final Unit invoke(final Throwable throwable) {
        this.layout.removeListener(this.listener);
        return Unit.INSTANCE;
    }
}
