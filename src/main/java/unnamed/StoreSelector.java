/*
 * A key handler that records tracking event 1 and sends the backspace analytics event. It then
 * clears the all-cleared flag and hands a new SignedInputOperand to the controller's operator
 * handling.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Backspace of the number keypad: removes the last character of the entry.
 */
public final class StoreSelector implements Consumer<Object> {
    public final CalculatorController owner;

    public final int kind;

    public StoreSelector(CalculatorController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(1);
        Analytics.sendEvent(AnalyticsEvents.backspaceClick);
        // The flag is cleared before the operand is applied, so the view no longer counts as fully
        // cleared.
        owner.view.getIsAllCleared().setValue(false);
        CalculatorController.handleOperator(owner.view, new SignedInputOperand());
    }
}
