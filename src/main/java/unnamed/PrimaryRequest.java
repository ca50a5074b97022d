package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands the fetched values to the request's success listener on the given executor.
 */
public final class PrimaryRequest {
    public final RemoteConfigSource host;
    public final Executor executor;
    public final VersionComponentSource listener;

    public PrimaryRequest(RemoteConfigSource host, Executor executor, VersionComponentSource listener) {
        this.host = host;
        this.executor = executor;
        this.listener = listener;
    }

    public void deliver(FirebaseRemoteConfigWrapper reader) {
        if (listener != null) {
            executor.execute(() -> listener.readRatingResetDate(reader));
        }
    }
}
