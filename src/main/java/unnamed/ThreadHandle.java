package unnamed;

/**
 * A thread started by a scheduler.
 */
public interface ThreadHandle {
    /** Waits until the thread's work (and its onFinished) has run. */
    void await() throws InterruptedException;
}
