package functional;

import java.util.ArrayList;

/**
 * Keeps handlers and invokes them when the event is raised
 *
 * @param <TEventArgs> class describing event details
 */
public final class Event<TEventArgs> {
    /**
     * This is a public raw list. Anything added directly must be a BiAction, or raise throws
     * ClassCastException.
     */
    public final ArrayList handlers = new ArrayList<>();

    /**
     * Add a new listener
     *
     * @param handler A {@link functional.BiAction} that will be invoked when the event is raised
     */
    public final void addHandler(BiAction<Object, TEventArgs> handler) {
        handlers.add(handler);
    }

    /**
     * Invokes all listeners in the order they were added
     *
     * @param who       The object raising the event
     * @param eventArgs Some object describing the event
     */
    public final void raise(Object who, TEventArgs eventArgs) {
        // A duplicate handler runs once per registration. Adding a handler during raise throws
        // ConcurrentModificationException.
        for (Object handler : handlers)
            ((BiAction<Object, TEventArgs>) handler).Invoke(who, eventArgs);
    }
}
