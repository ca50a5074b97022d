/*
 * Passes each analytics call to the wrapped modules one after another, in list order. If a module
 * throws, the loop stops and the modules after it miss that call.
 */
package unnamed;

import java.util.List;

/**
 * Sends each event to every module, in list order.
 */
public class CompositeAnalytics extends Analytics {
    public final List<Analytics> modules;

    public CompositeAnalytics(List<Analytics> modules) {
        // The list is kept as given, not copied, so later changes to it change which modules
        // receive events.
        this.modules = modules;
    }

    @Override
    public void logEvent(Event2 event) {
        for (Analytics module : modules) {
            module.logEvent(event);
        }
    }

    @Override
    public void log(String message) {
        for (Analytics module : modules) {
            module.log(message);
        }
    }

    @Override
    public void setUserProperty(String name, String value) {
        for (Analytics module : modules) {
            module.setUserProperty(name, value);
        }
    }
}
