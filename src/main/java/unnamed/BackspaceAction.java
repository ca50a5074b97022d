/*
 * Counts event 1 and sends the backspace click to analytics, sets the view's all-cleared flag to
 * false, then has CalculatorController.handleOperator apply a new SignedInputOperand to the view.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Backspace key: removes the last character of the entry.
 */
public final class BackspaceAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public BackspaceAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(1);
        Analytics.sendEvent(AnalyticsEvents.backspaceClick);
        owner.view.getIsAllCleared().setValue(false);
        CalculatorController.handleOperator(owner.view, new SignedInputOperand());
    }
}
