package unnamed;

/**
 * Routes the app's named actions (exit, closing settings or themes, ...): a route may put
 * something before the action, then runs the internal task, or the external one when the action
 * is taken elsewhere.
 */
public interface KeyboardState {
    void start();

    void stop();

    void route(String routeName, String event, RunnableTask internalTask, RunnableTask externalTask);
}
