/*
 * Handles a click by marking the owner's view model as clicked, starting its delay timer with 2,
 * and then notifying its callbacks, in that order.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final ActionOwner owner;

    public ActionClickListener2(ActionOwner actionOwner) {
        this.owner = actionOwner;
    }

    @Override
    public final void onClick(View view) {
        CalcViewModel calcViewModel = this.owner.viewModel;
        calcViewModel.actionClicked = true;
        calcViewModel.delayTimer.start(2L);
        calcViewModel.callbacks.onActionClicked();
    }
}
