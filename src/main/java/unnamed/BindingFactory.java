package unnamed;

import java.util.function.Consumer;

/**
 * Makes the command of a key from its action.
 */
public interface BindingFactory {
    Binding create(Consumer<Object> action);
}
