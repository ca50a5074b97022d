package functional;

/**
 * Represents an operation that does not return any result.
 */
public abstract class Action implements Runnable {
    /**
     * Describes the action to perform
     */
    public abstract void Invoke();

    /**
     * Runs {@link #Invoke()}, so that an Action can be used as a {@link Runnable}.
     */
    @Override
    public void run() {
        // Only forwards, so overriding Invoke() covers both the Action and the Runnable use.
        Invoke();
    }
}
