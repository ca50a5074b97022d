/*
 * Grand-total key handler: records event code 3 on the owner, sends the grand-total analytics
 * event, then asks the owner's view to show the grand total.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * GT key: shows the grand total.
 */
public final class ExponentEntryAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public ExponentEntryAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(3);
        Analytics.sendEvent(AnalyticsEvents.grandTotalClick);
        owner.view.onGrandTotal();
    }
}
