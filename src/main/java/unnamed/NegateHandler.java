/*
 * Handles a long press of backspace on the denominator keypad: it logs the press, then empties the
 * denominator through the owner's setter and redraws the display.
 */
package unnamed;

/**
 * Backspace long press of the denominator keypad: empties the denominator.
 */
public final class NegateHandler extends RunnableTask {
    public final FractionEntryViewModel owner;

    public NegateHandler(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        CalculatorViewModelContract calculator = owner.calculator;
        Analytics.sendEvent(AnalyticsEvents.backspaceLongClick);
        // An operand that is not a fraction, or is an error, is left as it is; only the event is
        // logged.
        if (calculator.getCurrentOperand().getValue().isFraction() && !calculator.getCurrentOperand().getValue().isError()) {
            owner.new DenominatorSetter().accept("");
            calculator.refreshDisplay();
        }
    }
}
