/*
 * Handles the decimal point key of the fraction keypad by appending '.' to the entry.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Decimal point key of the fraction keypad.
 */
public final class DecimalProvider implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public final int kind;

    public DecimalProvider(FractionEntryViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object ignored) {
        // The all-cleared flag is set to false before the point goes into the entry.
        owner.calculator.getIsAllCleared().setValue(false);
        owner.appendCharacter('.');
    }
}
