/*
 * Cancellation callback that cancels a wrapped Future when notified and ignores the cause it is
 * given.
 */
package unnamed;

import java.util.concurrent.Future;

public final class CancelFutureHandler implements DisposableCallback {
    public final Future<?> future;

    public CancelFutureHandler(Future<?> future) {
        this.future = future;
    }

    @Override
    public final void onCancel(Throwable cause) {
        // Passing false means a task that is already running is not interrupted.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "CancelFutureOnCancel[" + this.future + "]";
    }
}
