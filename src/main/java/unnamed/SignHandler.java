/*
 * Handles backspace for the denominator. It always sends the click event. If the current operand
 * is a fraction, it clears the all-cleared flag, invalidates the state cache, and deletes the
 * denominator's last character through a DenominatorSetter.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Backspace of the denominator keypad.
 */
public final class SignHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;
    public final int kind;

    public SignHandler(FractionEntryViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object ignored) {
        CalculatorViewModelContract calculator = owner.calculator;
        Analytics.sendEvent(AnalyticsEvents.backspaceClick);
        // A non-fraction operand stops here, after the analytics event has already been sent.
        if (!calculator.getCurrentOperand().getValue().isFraction()) {
            return;
        }
        calculator.getIsAllCleared().setValue(false);
        owner.stateCache.invalidate();
        MixedFraction entry = (MixedFraction) calculator.getCurrentOperand().getValue();
        owner.deleteLastCharacter(owner.new DenominatorSetter(), entry.denominator, null);
    }
}
