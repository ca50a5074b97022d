/*
 * Routes the result of one fetch to the callback objects given at construction. The first of
 * onFetched, onFailed or onTimeout sets the shared finished flag and delivers, and later calls to
 * any of the three are dropped. startedAt is taken at construction so that onCompleted can report
 * the elapsed time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One remote-config fetch request: exactly one of success, failure or timeout is delivered, whichever
 * comes first; completion is reported after success or failure.
 */
public final class AnalyticsConfig {

    public final Clock clock;

    public final long startedAt;

    public final PrimaryRequest success;

    public final DeviceRequest completion;

    public final SecondaryRequest failure;

    public final ErrorRequest timeout;

    private final AtomicBoolean finished = new AtomicBoolean();

    public AnalyticsConfig(Clock clock, PrimaryRequest success, DeviceRequest completion, SecondaryRequest failure, ErrorRequest timeout) {
        this.clock = clock;
        this.startedAt = Clock.now();
        this.success = success;
        this.completion = completion;
        this.failure = failure;
        this.timeout = timeout;
    }

    public void onFetched(FirebaseRemoteConfigWrapper reader) {
        // compareAndSet checks and sets in one atomic step, so two racing threads cannot both
        // deliver; if the timeout came first, a late result is dropped here.
        if (finished.compareAndSet(false, true)) {
            success.deliver(reader);
        }
    }

    public void onFailed(Throwable error) {
        if (finished.compareAndSet(false, true)) {
            failure.deliver(error);
        }
    }

    public void onTimeout() {
        if (finished.compareAndSet(false, true)) {
            timeout.deliver();
        }
    }

    public void onCompleted() {
        // finished does not gate this call, so each call delivers Clock.now() minus startedAt.
        completion.deliver(Clock.now() - startedAt);
    }
}
