package unnamed;

import java.util.function.Consumer;

/**
 * C key: the first press clears the entry, the second in a row clears all.
 */
public final class ClearAction implements Consumer<Object> {
    public final CalculatorViewModelContract calculator;

    public ClearAction(FractionEntryViewModel owner) {
        this.calculator = owner.calculator;
    }

    public ClearAction(CalculatorController owner) {
        this.calculator = owner.view;
    }

    @Override
    public final void accept(Object ignored) {
        calculator.onClear();
    }
}
