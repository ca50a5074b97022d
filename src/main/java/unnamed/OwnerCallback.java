package unnamed;

import java.util.function.Consumer;

public final class OwnerCallback implements Consumer<Object>
{
    public final DecimalEntryViewModel owner;

    public OwnerCallback(final DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        // The consumed value is ignored; this tracks the input type, logs the memory-recall
        // click, then recalls memory.
        this.owner.trackEvent(2);
        Analytics.sendEvent(AnalyticsEvents.memoryRecallClick);
        this.owner.view.onMemoryRecall();
    }
}
