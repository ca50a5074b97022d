package unnamed;

import java.util.function.Consumer;

/**
 * A layer the overlay registry shows: its view, the callback told how it was closed, the task that
 * lays it out, and the listeners run once it is closed. Back closes it as its close button does.
 */
public class RecordEntry implements Overlay {
    public final ContentProviderRegistry registry;
    public final TransitionItem view;
    public final BaseLayer layer;
    public final Consumer<ClickSource> callback;
    public final RunnableTask layoutTask;
    public final ListenerList<Runnable> listeners = new ListenerList<>();

    public RecordEntry(ContentProviderRegistry registry, TransitionItem view, BaseLayer layer, Consumer<ClickSource> callback, RunnableTask layoutTask) {
        this.registry = registry;
        this.view = view;
        this.layer = layer;
        this.callback = callback;
        this.layoutTask = layoutTask;
    }

    public final void addListener(Runnable listener) {
        this.listeners.items.add(listener);
    }

    @Override
    public final void close(CloseReason reason) {
        this.registry.hasRecord(this.layer.getClass(), ClickSource.CLOSE_CLICK);
    }

    /**
     * The layer's view takes the root view's new size, and the layer is laid out in it again.
     */
    @Override
    public final void relayout() {
        this.view.enterState(this.view.getFinalState(), this.registry.getRegistry().getAnimator());
        this.layoutTask.run();
    }
}
