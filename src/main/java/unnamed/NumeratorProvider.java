package unnamed;

import java.util.function.Consumer;

/**
 * C key of the fraction keypad: the first press clears the entry, the second in a row clears all.
 */
public final class NumeratorProvider implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public final int kind;

    public NumeratorProvider(FractionEntryViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object ignored) {
        owner.stateCache.reset();
        owner.calculator.onClear();
    }
}
