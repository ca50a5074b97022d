/*
 * Passes each digit from the denominator keypad, unchanged, to one FractionHandler, which is made
 * for the owning view model when this writer is built.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Digit key of the denominator keypad.
 */
public final class DenominatorWriter implements Consumer<Object> {
    public final FractionHandler handler;

    public DenominatorWriter(FractionEntryViewModel owner) {
        this.handler = new FractionHandler(owner, 2);
    }

    @Override
    public final void accept(Object digit) {
        handler.accept(digit);
    }
}
