package unnamed;

import java.util.function.Consumer;

/**
 * A key's command that runs its action.
 */
public final class UiCommand implements Binding {
    public final Consumer<Object> action;

    public UiCommand(Consumer<Object> action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        action.accept(value);
    }
}
