/*
 * Contract for a stoppable source of a Void future whose release can be scheduled after a timeout.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ClosableFutureSource {
    void scheduleRelease(long timeoutMs);

    void stop();

    ListenableFuture<Void> getFuture();

    boolean isActive();
}
