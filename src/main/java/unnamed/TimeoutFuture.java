/*
 * Links a capture completer to a future and bounds the wait. The future's outcome is propagated to
 * the completer, and if the future has not finished yet, a TimeoutCallable is scheduled to run
 * after timeoutMillis. The returned string names the future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture implements CaptureCallbacks.Resolver {

    public final ListenableFuture future;
    public final ScheduledExecutorService executor;
    /**
     * Used in milliseconds, both as the schedule delay and as an argument to the callable.
     */
    public final long timeoutMillis;

    public TimeoutFuture(ListenableFuture listenableFuture, ScheduledExecutorService scheduledExecutorService, long timeout) {
        future = listenableFuture;
        executor = scheduledExecutorService;
        timeoutMillis = timeout;
    }

    @Override
    public final Object attachCompleter(CaptureCallbacks.Completer completer) {
        ListenableFuture listenableFuture = future;
        FutureUtils.propagate(listenableFuture, completer);
        // An already finished future needs no timer, so nothing is scheduled.
        if (!listenableFuture.isDone()) {
            // Schedule the timeout and cancel it as soon as the future finishes.
            ScheduledFuture<?> schedule = executor.schedule(new TimeoutCallable(completer, listenableFuture, timeoutMillis), timeoutMillis, TimeUnit.MILLISECONDS);
            listenableFuture.addListener(new TimeoutListener(schedule, 0), EventTypeFormatter.directExecutor());
        }
        return "TimeoutFuture[" + listenableFuture + "]";
    }
}
