/*
 * Runs a stored action, passing it null, only when its optional condition allows it; with no
 * condition the action runs on every call.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public class ConditionalRunnable implements CommandState {

    public final Consumer<Object> action;
    public final Function<Object, Boolean> condition;

    public ConditionalRunnable(Consumer<Object> consumer) {
        this(consumer, null);
    }

    public ConditionalRunnable(Consumer<Object> consumer, Function<Object, Boolean> predicate2) {
        this.action = consumer;
        this.condition = predicate2;
    }

    @Override
    public final void run() {
        if (this.action != null) {
            Function<Object, Boolean> predicate2 = this.condition;
            // A null condition counts as true; otherwise the condition is applied to null and its
            // Boolean result decides.
            if (predicate2 == null || predicate2.apply(null).booleanValue()) {
                this.action.accept(null);
            }
        }
    }
}
