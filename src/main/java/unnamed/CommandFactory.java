/*
 * Turns each key action into a new UiCommand that wraps it, so every call to create gives a
 * separate command object.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Makes the commands of the calculator keys.
 */
public final class CommandFactory implements BindingFactory {
    public final StateListener scheduler;

    public CommandFactory(StateListener scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final UiCommand create(Consumer<Object> action) {
        return new UiCommand(action);
    }
}
