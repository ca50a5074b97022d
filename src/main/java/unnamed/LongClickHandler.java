/*
 * On a long click, runs the owner's current feedback action and reports the click as handled only
 * if the state's policy allows it.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final LongClickOwner owner;

    public LongClickHandler(LongClickOwner stateTracker) {
        this.owner = stateTracker;
    }

    @Override
    public final boolean onLongClick(View view) {
        LongClickState state = owner.state;
        state.feedback.perform();
        return state.policy.canHandle();
    }
}
