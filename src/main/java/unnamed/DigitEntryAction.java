/*
 * Handles a digit key of the decimal entry by tracking an event and clearing the all-cleared flag,
 * then passing the digit on.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Digit key: the key's digit joins the entry.
 */
public final class DigitEntryAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public DigitEntryAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        owner.view.getIsAllCleared().setValue(false);
        // The value must be an Integer from 0 to 9, so that 7 becomes '7'.
        CalculatorController.handleDigit(owner.view, Character.forDigit((Integer) value, 10));
    }
}
