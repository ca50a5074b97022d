package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands a fetch error to the request's failure listener on the given executor.
 */
public final class SecondaryRequest {
    public final RemoteConfigSource host;
    public final Executor executor;
    public final FailureCallback listener;

    public SecondaryRequest(RemoteConfigSource host, Executor executor, FailureCallback listener) {
        this.host = host;
        this.executor = executor;
        this.listener = listener;
    }

    public void deliver(Throwable error) {
        if (listener != null) {
            executor.execute(() -> listener.onFailure(error));
        }
    }
}
