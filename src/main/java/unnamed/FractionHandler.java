package unnamed;

import java.util.function.Consumer;

/**
 * Digit key of the numerator (kind 1) or denominator (any other kind) keypad. A decimal entry
 * first becomes a fraction entry.
 */
public final class FractionHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;
    public final int kind;

    public FractionHandler(FractionEntryViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object digit) {
        CalculatorViewModelContract calculator = owner.calculator;
        calculator.getIsAllCleared().setValue(false);
        if (!calculator.getCurrentOperand().getValue().isFraction() && !calculator.getCurrentOperand().getValue().isResult() && !owner.convertToFractionEntry()) {
            return;
        }
        if (!calculator.getCurrentOperand().getValue().isFraction()) {
            owner.resetEntry();
        }
        // An error entry becomes an empty fraction, which takes the digit.
        owner.tryToggleSign();
        MixedFraction entry = (MixedFraction) calculator.getCurrentOperand().getValue();
        if (kind == 1) {
            owner.appendNumber(owner.new NumeratorSetter(), entry.numerator, (Integer) digit);
        } else {
            owner.appendNumber(owner.new DenominatorSetter(), entry.denominator, (Integer) digit);
        }
    }
}
