/*
 * Focus timeout task: when it fires with a current id, it ends focusing, cancels the pending
 * future and completes the waiting result with FocusResult(false).
 */
package unnamed;

import java.util.concurrent.Future;

public final class TimeoutRunnable implements Runnable {
    public final FocusController owner;
    public final long timeoutId;

    public TimeoutRunnable(FocusController owner, long timeoutId) {
        this.owner = owner;
        this.timeoutId = timeoutId;
    }

    @Override
    public final void run() {
        long timeoutId = this.timeoutId;
        FocusController owner = this.owner;
        // Only a timeout whose id equals the current counter acts; any other run changes nothing.
        if (timeoutId == owner.timeoutCounter) {
            owner.isFocusing = false;
            Future timeoutFuture = owner.timeoutFuture;
            if (timeoutFuture != null) {
                timeoutFuture.cancel(true);
                // Fields are cleared after use, so a later run with the same id finds nothing to
                // cancel or complete.
                owner.timeoutFuture = null;
            }

            CaptureCallbacks.Completer<FocusResult> completer = owner.resultCompleter;
            if (completer != null) {
                FocusResult result = new FocusResult(false);
                completer.set(result);
                owner.resultCompleter = null;
            }
        }

    }
}
