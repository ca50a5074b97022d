/*
 * Handles the M+ key for a DecimalEntryViewModel: it records the click, then has the view add the
 * entry to memory.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * M+ key: adds the entry to memory.
 */
public final class ActionHandler implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public final int kind;

    public ActionHandler(DecimalEntryViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // The accepted value is not read, and both records are made before the view's memory add.
        owner.trackEvent(3);
        Analytics.sendEvent(AnalyticsEvents.memoryPlusClick);
        owner.view.onMemoryAdd();
    }
}
