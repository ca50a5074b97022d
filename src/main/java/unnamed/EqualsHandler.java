package unnamed;

import java.util.function.Consumer;

/**
 * = key: the result of the pending operation, or the last operation again.
 */
public final class EqualsHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public EqualsHandler(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object ignored) {
        Analytics.sendEvent(AnalyticsEvents.equalsClick);
        owner.stateCache.clear();
        owner.calculator.onEqualsPressed();
    }
}
