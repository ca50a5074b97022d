/*
 * Forwards each click to the owner's clickAction, read at click time so a later reassignment takes
 * effect; a null action makes the click do nothing.
 */
package unnamed;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final ActionView owner;

    public CallbackClickListener(ActionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickAction clickAction = this.owner.clickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
    }
}
