package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the request's timeout handler on the given executor.
 */
public final class ErrorRequest {
    public final Executor executor;
    public final Runnable handler;

    public ErrorRequest(Executor executor, Runnable handler) {
        this.executor = executor;
        this.handler = handler;
    }

    public void deliver() {
        if (handler != null) {
            executor.execute(handler);
        }
    }
}
