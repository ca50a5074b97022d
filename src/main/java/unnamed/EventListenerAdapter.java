/*
 * Sends dispatch to onEvent, which subclasses override; by default an event is ignored.
 */
package unnamed;

public abstract class EventListenerAdapter implements EventSource.Listener {
    @Override
    public void onEvent(EventSource event) {}

    @Override
    public final void dispatch(EventSource event) {
        onEvent(event);
    }
}
