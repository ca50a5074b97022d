/*
 * Handles the percent key. It records tracking event 2, sends the percent-click analytics event
 * and has the view apply the percent; neither the incoming value nor kind is read.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * % key.
 */
public final class StatusSource implements Consumer<Object> {
    public final CalculatorController owner;

    public final int kind;

    public StatusSource(CalculatorController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        owner.trackEvent(2);
        Analytics.sendEvent(AnalyticsEvents.percentClick);
        owner.view.onPercent();
    }
}
