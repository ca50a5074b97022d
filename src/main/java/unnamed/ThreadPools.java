package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The thread pools the resource loader runs its loads on.
 */
public final class ThreadPools {
    /**
     * A pool backed by an executor service.
     */
    public static class ExecutorPool implements ThreadPool {
        public final ExecutorService executor;

        public ExecutorPool(ExecutorService executor) {
            this.executor = executor;
        }
    }
}
