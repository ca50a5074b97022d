package unnamed;

/**
 * Posted with the request's delay: times the request out unless it has finished by then.
 */
public final class DelayedRunnable implements Runnable {
    public final RemoteConfigSource host;
    public final AnalyticsConfig request;

    public DelayedRunnable(RemoteConfigSource host, AnalyticsConfig request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public void run() {
        request.onTimeout();
    }
}
