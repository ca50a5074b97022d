/*
 * Cancels the held future when run, passing true so a task that is already running may be
 * interrupted.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CancelFutureRunnable implements Runnable {
    public final ListenableFuture future;

    public CancelFutureRunnable(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        this.future.cancel(true);
    }
}
