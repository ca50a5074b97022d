package unnamed;

import java.util.function.Consumer;

/**
 * = key: the result of the pending operation, or the last operation again.
 */
public final class ButtonSource implements Consumer<Object> {
    public final CalculatorController owner;

    public ButtonSource(CalculatorController owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(3);
        Analytics.sendEvent(AnalyticsEvents.equalsClick);
        owner.view.onEqualsPressed();
    }
}
