package unnamed;

/**
 * Serves as a click handler that performs no work.
 */
public final class NoOpAction extends RunnableTask {
    @Override
    public final void doWork() {
        // No operation needed.
    }
}
