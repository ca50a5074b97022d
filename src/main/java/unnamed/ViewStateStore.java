/*
 * Sends every Update to a live value, and changes and forwarded events also to an event queue;
 * construction publishes ViewStore.INITIAL first.
 */
package unnamed;

public class ViewStateStore implements ViewStore {
    public final ValueLiveData<Update> state = new ValueLiveData<Update>();
    public final EventQueue<Update.Changed> events = new EventQueue<Update.Changed>();

    public ViewStateStore() {
        this.publish(ViewStore.INITIAL);
    }

    public final void publish(final Update update) {
        this.state.updateValue(update);
        // Changed updates are queued whole; Forwarded ones emit only their inner event.
        if (update instanceof Update.Changed) {
            this.events.offer((Update.Changed) update);
        } else if (update instanceof Update.Forwarded) {
            this.events.emit(((Update.Forwarded) update).event);
        }
    }
}
