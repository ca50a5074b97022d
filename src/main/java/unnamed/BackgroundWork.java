package unnamed;

/**
 * Work run on a thread of its own.
 */
public interface BackgroundWork {
    void run();
}
