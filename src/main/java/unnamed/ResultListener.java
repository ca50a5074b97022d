/*
 * Consumer that ignores its argument, sends the memory-recall click analytics event, then calls
 * onMemoryRecall on the presenter's calculator.
 */
package unnamed;

import java.util.function.Consumer;

public final class ResultListener implements Consumer<Object> {
    public final FractionEntryViewModel presenter;

    public ResultListener(FractionEntryViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Analytics.sendEvent(AnalyticsEvents.memoryRecallClick);
        presenter.calculator.onMemoryRecall();
    }
}
