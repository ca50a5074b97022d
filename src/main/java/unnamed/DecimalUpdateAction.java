/*
 * Handles the √ key: records tracking event 2, sends the square-root analytics event, then calls
 * the view's onSquareRoot.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * √ key.
 */
public final class DecimalUpdateAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public DecimalUpdateAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        Analytics.sendEvent(AnalyticsEvents.squareRootClick);
        owner.view.onSquareRoot();
    }
}
