package unnamed;

/**
 * A pool of threads that loads run on.
 */
public interface ThreadPool {
}
