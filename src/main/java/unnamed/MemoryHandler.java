/*
 * Handles a long press of backspace on the numerator keypad: it logs the press, then empties the
 * numerator through the owner's setter and redraws the display.
 */
package unnamed;

/**
 * Backspace long press of the numerator keypad: empties the numerator.
 */
public final class MemoryHandler extends RunnableTask {
    public final FractionEntryViewModel owner;

    public MemoryHandler(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        CalculatorViewModelContract calculator = owner.calculator;
        Analytics.sendEvent(AnalyticsEvents.backspaceLongClick);
        // An operand that is not a fraction, or is an error, is left as it is; only the event is
        // logged.
        if (calculator.getCurrentOperand().getValue().isFraction() && !calculator.getCurrentOperand().getValue().isError()) {
            owner.new NumeratorSetter().accept("");
            calculator.refreshDisplay();
        }
    }
}
