package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shows the deferred subscription prompt; the callback hears how it ended.
 */
public interface SubscriptionPrompter {
    void show(Function1 callback);
}
