package unnamed;

import java.util.function.Consumer;

/**
 * Tap on a field of the entry: shows the entry again.
 */
public final class DigitHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public final int kind;

    public DigitHandler(FractionEntryViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object ignored) {
        owner.calculator.notifyAllObservers();
    }
}
