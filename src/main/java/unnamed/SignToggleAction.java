/*
 * Sends tracking event 2 to the owner, then calls onToggleSign on the owner's view.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * ± key.
 */
public final class SignToggleAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public SignToggleAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        owner.view.onToggleSign();
    }
}
