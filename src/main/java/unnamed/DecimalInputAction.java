/*
 * Handles the M− key: records tracking event 3, sends the memory-minus analytics event, then has
 * the view subtract the entry from memory.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * M− key: subtracts the entry from memory.
 */
public final class DecimalInputAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public DecimalInputAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(3);
        Analytics.sendEvent(AnalyticsEvents.memoryMinusClick);
        owner.view.onMemorySubtract();
    }
}
