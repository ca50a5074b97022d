/*
 * Declares one factory method that turns a Consumer action into a ConditionalRunnable.
 */
package unnamed;

import java.util.function.Consumer;

public interface ActionFactory {
    ConditionalRunnable create(Consumer action);
}
