package unnamed;

/**
 * A class that provides empty/default implementation of {@link KeyboardState}.
 */
public class EmptyCallback implements KeyboardState {

    /**
     * {@inheritDoc}
     * Does nothing.
     */
    @Override
    public final void start() {
    }

    /**
     * {@inheritDoc}
     * Does nothing.
     */
    @Override
    public final void stop() {
    }

    /**
     * {@inheritDoc}
     * Runs the retry action.
     */
    @Override
    public final void route(String name, String text, RunnableTask onRetry, RunnableTask onIgnore) {
        // Failures are never ignored. Each call runs the retry action at once, and onIgnore is
        // never used.
        onRetry.doWork();
    }
}
