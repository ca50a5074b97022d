package unnamed;

import java.util.concurrent.Executor;

/**
 * Reports on the given executor that a fetch has finished and how long it took.
 */
public final class DeviceRequest {
    private static final Logger LOG = LogFactory.getLogger("RemoteConfig");

    public final RemoteConfigSource host;
    public final Executor executor;

    public DeviceRequest(RemoteConfigSource host, Executor executor) {
        this.host = host;
        this.executor = executor;
    }

    public void deliver(long elapsedMillis) {
        executor.execute(() -> LOG.debug(host.getClass().getSimpleName() + " fetch finished after " + elapsedMillis + " ms"));
    }
}
