/*
 * When called, fails the completer with a TimeoutException whose message names the future and the
 * time limit.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final CaptureCallbacks.Completer callback;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public TimeoutCallable(CaptureCallbacks.Completer callback, ListenableFuture future, long timeoutMillis) {
        this.callback = callback;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        // For a 500 ms limit the message reads "Future[<future>] is not done within 500 ms.".
        StringBuilder sb = new StringBuilder("Future[");
        sb.append(this.future);
        sb.append("] is not done within ");
        sb.append(this.timeoutMillis);
        sb.append(" ms.");
        TimeoutException e = new TimeoutException(sb.toString());

        return this.callback.setException(e);
    }
}
