/*
 * Handles a timed-out async billing request: it resets the logger state to 0, logs a failure with
 * the EXECUTE_ASYNC_TIMEOUT reason, then delivers result b.k to the request.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzjd;

public final class BillingTimeoutTask3 implements Runnable {
    public final AsyncBillingRequest owner;

    public BillingTimeoutTask3(AsyncBillingRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AsyncBillingRequest task = this.owner;
        BillingLogger logger = task.logger;
        logger.updateState(0);
        zzjd timeout = zzjd.EXECUTE_ASYNC_TIMEOUT;
        com.android.billingclient.api.a result = com.android.billingclient.api.b.k;
        // The object that is logged is the same one that is delivered, so the log and the caller
        // see the same outcome.
        logger.logFailure(task.requestType, result, timeout);
        task.deliverResult(result);
    }
}
