/*
 * Ignores its argument and has the owner's calculator redraw the display each time it runs.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Shows the display again.
 */
public final class PositionUpdateCallback implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public PositionUpdateCallback(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object ignored) {
        owner.calculator.refreshDisplay();
    }
}
