/*
 * Consumer that ignores its argument, switches the host view model to mode 2, logs a mode-selected
 * analytics event, then refreshes the host's saved state.
 */
package unnamed;

import java.util.function.Consumer;

public final class ActionCallback2 implements Consumer<Object> {

    public final DecimalEntryViewModel host;

    public ActionCallback2(DecimalEntryViewModel host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        this.host.updateMode(2);
        AppServices.getInstance().getEventLogger().logEvent(AnalyticsEvents.MODE_SELECTED);
        this.host.savedState.refresh();
    }
}
