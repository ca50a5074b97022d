/*
 * When a gesture arrives from the SwipeTouchListener base, runs perform on each action held in the
 * shared ActionGroup, in list order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class BatchActionTask extends SwipeTouchListener {
    public final ActionGroup state;

    public BatchActionTask(final ActionGroup state, final Context context) {
        super(context);
        this.state = state;
    }

    @Override
    public final void onGesture() {
        final ArrayList actions = this.state.actions;
        // Size is read once before the loop, so actions added during perform are not run in this
        // pass. Each element is cast to GroupAction.
        final int size = actions.size();
        int i = 0;
        while (i < size) {
            final Object action = actions.get(i);
            i++;
            ((GroupAction) action).perform();
        }
    }
}
