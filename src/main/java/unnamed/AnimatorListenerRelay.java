/*
 * Forwards an Animator's start and end callbacks to every AnimationEventListener registered on the
 * wrapped ListenableTransition. Listeners receive the transition rather than the animator as the
 * event source. Other Animator callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorListenerRelay extends AnimatorListenerAdapter
{
    public final ListenableTransition transition;
    
    public AnimatorListenerRelay(final ListenableTransition transition) {
        super();
        this.transition = transition;
    }
    
    @Override
    public final void onAnimationEnd(final Animator o) {
        final ListenableTransition transition = this.transition;
        // Iterates over a copy, so a listener that adds or removes listeners on the transition
        // during dispatch affects the next event, not this loop.
        final ArrayList list = new ArrayList<Object>(transition.listeners);
        for (int size = list.size(), i = 0; i < size; ++i) {
            ((AnimationEventListener)list.get(i)).onAnimationEnd(transition);
        }
    }
    
    @Override
    public final void onAnimationStart(final Animator o) {
        final ListenableTransition transition = this.transition;
        // Uses the same snapshot of the listeners as onAnimationEnd.
        final ArrayList list = new ArrayList<Object>(transition.listeners);
        for (int size = list.size(), i = 0; i < size; ++i) {
            ((AnimationEventListener)list.get(i)).onAnimationStart(transition);
        }
    }
}
