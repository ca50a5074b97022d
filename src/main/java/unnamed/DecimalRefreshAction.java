/*
 * Handles the π key: records tracking event 2, sends the π analytics event, then calls the view's
 * onPi.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * π key.
 */
public final class DecimalRefreshAction implements Consumer<Object> {
    public final DecimalEntryViewModel owner;

    public DecimalRefreshAction(DecimalEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        Analytics.sendEvent(AnalyticsEvents.piClick);
        owner.view.onPi();
    }
}
