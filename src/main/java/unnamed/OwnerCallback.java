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
        // The consumed value is ignored; this sets input state 2, logs the memory-recall click,
        // then invalidates the presenter.
        this.owner.setInputState(2);
        AppServices.getInstance().getAnalytics().logEvent(AnalyticsEvents.memoryRecallClick);
        this.owner.presenter.invalidate();
    }
}
