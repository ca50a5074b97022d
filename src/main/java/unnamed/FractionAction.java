package unnamed;

import java.util.function.Consumer;

/**
 * Fraction bar key: turns the typed whole number into a fraction entry.
 */
public final class FractionAction implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public final int kind;

    public FractionAction(FractionEntryViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object ignored) {
        owner.calculator.getIsAllCleared().setValue(false);
        if (owner.convertToFractionEntry()) {
            owner.calculator.refreshDisplay();
        }
    }
}
