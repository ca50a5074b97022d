/*
 * A digit-key handler that records tracking event 2, clears the all-cleared flag and passes the
 * pressed digit to the controller's digit handling.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Digit key of the number keypad.
 */
public final class StoreValueSource implements Consumer<Object> {
    public final CalculatorController owner;

    public StoreValueSource(CalculatorController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        owner.view.getIsAllCleared().setValue(false);
        // The value must be an Integer. forDigit turns 7 into '7', and any value outside 0 to 9
        // gives the null character.
        CalculatorController.handleDigit(owner.view, Character.forDigit((Integer) value, 10));
    }
}
