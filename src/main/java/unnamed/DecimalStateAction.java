/*
 * Handles the x² key: records tracking event 2, sends the square analytics event, then calls the
 * view's onSquare.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * x² key.
 */
public final class DecimalStateAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public DecimalStateAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        Analytics.sendEvent(AnalyticsEvents.squareClick);
        owner.view.onSquare();
    }
}
