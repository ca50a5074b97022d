package unnamed;

/**
 * What the overlay registry calls on a layer it shows: on entering, on closing (the task runs
 * once the layer is done), on exit and when it is disposed.
 */
public interface LayerLifecycle {
    void onEnter();

    void runAction(RunnableTask task);

    void onExit();

    void onDispose();
}
