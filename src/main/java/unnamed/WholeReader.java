package unnamed;

import java.util.function.Consumer;

/**
 * Backspace of the whole-number keypad: removes the last character of the whole part, or of a
 * decimal entry.
 */
public final class WholeReader implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public WholeReader(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object ignored) {
        CalculatorViewModelContract calculator = owner.calculator;
        calculator.getIsAllCleared().setValue(false);
        Analytics.sendEvent(AnalyticsEvents.backspaceClick);
        if (!calculator.getCurrentOperand().getValue().isFraction()) {
            CalculatorController.handleOperator(calculator, new SignedInputOperand());
            return;
        }
        owner.stateCache.invalidate();
        owner.deleteLastCharacter(owner.new WholeSetter(), ((MixedFraction) calculator.getCurrentOperand().getValue()).whole, null);
    }
}
