package unnamed;

import java.util.function.Consumer;

/**
 * Digit key of the whole-number keypad: a fraction entry gets the digit in its whole part, a
 * decimal entry gets it as a decimal digit.
 */
public final class WholeWriter implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public WholeWriter(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object digit) {
        CalculatorViewModelContract calculator = owner.calculator;
        calculator.getIsAllCleared().setValue(false);
        if (!calculator.getCurrentOperand().getValue().isFraction()) {
            CalculatorController.handleDigit(calculator, Character.forDigit((Integer) digit, 10));
        } else {
            owner.tryToggleSign();
            owner.appendNumber(owner.new WholeSetter(), ((MixedFraction) calculator.getCurrentOperand().getValue()).whole, (Integer) digit);
        }
    }
}
