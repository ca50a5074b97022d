/*
 * Swaps visibility when a transition ends: the single view becomes GONE (8) and each listed view
 * becomes VISIBLE (0). The cancel, pause and resume callbacks are empty.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityRestoreListener implements Transition.TransitionListener {
    public final View view;

    public final ArrayList list;

    public VisibilityRestoreListener(View view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    /**
     * Removes itself first, so the visibility change runs once per registration.
     */
    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        this.view.setVisibility(8);
        ArrayList list = this.list;
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            ((View) list.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    /**
     * Removes and then re-adds itself on start, so it stays attached for the end callback.
     */
    @Override
    public final void onTransitionStart(Transition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }
}
