/*
 * Delivers a finished HTTP result to a callback on whatever thread runs it. run checks whether the
 * forwarder's delegate call was canceled. If so it reports an IOException("Canceled") failure;
 * otherwise it passes the stored response on. Either way the callback receives the outer
 * ExecutorCall, not the forwarder.
 */
package unnamed;

import java.io.IOException;

public final class CallbackDispatcher implements Runnable
{
    public final HttpResult response;
    public final ResponseCallback callback;
    public final CallAdapterFactory$ExecutorCall$Forwarder call;
    
    public CallbackDispatcher(final CallAdapterFactory$ExecutorCall$Forwarder call, final ResponseCallback callback, final HttpResult response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }
    
    @Override
    public final void run() {
        final CallAdapterFactory$ExecutorCall$Forwarder forwarder = this.call;
        final CallAdapterFactory.ExecutorCall executorCall = forwarder.this$0;
        // Cancellation is checked when run executes, not when the dispatcher is built, so a call
        // canceled after its response arrived still reports failure.
        if (forwarder.this$0.delegate.isCanceled()) {
            this.callback.onFailure(executorCall, new IOException("Canceled"));
        }
        else {
            this.callback.onResponse(executorCall, this.response);
        }
    }
}
