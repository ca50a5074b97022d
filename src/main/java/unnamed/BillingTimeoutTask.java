/*
 * Runnable that reports an async billing call as timed out. It logs a timeout event through the
 * consumer holder, then delivers a fixed result and a key from the supplier to the listener
 * holder, which must be a ResultCallback or the cast fails.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzjd;

public final class BillingTimeoutTask implements Runnable {
    public final ConsumerHolder consumerHolder;
    public final ListenerHolder listenerHolder;
    public final KeySupplier keySupplier;

    public BillingTimeoutTask(ConsumerHolder consumerHolder, ListenerHolder listenerHolder, KeySupplier keySupplier) {
        this.consumerHolder = consumerHolder;
        this.listenerHolder = listenerHolder;
        this.keySupplier = keySupplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzjd timeoutReason = zzjd.EXECUTE_ASYNC_TIMEOUT;
        com.android.billingclient.api.a result = com.android.billingclient.api.b.k;
        // Logs before notifying, with event code 4 and the same result object the listener
        // receives.
        this.consumerHolder.logEvent(4, result, timeoutReason);
        String key = this.keySupplier.get();
        ((ResultCallback) this.listenerHolder).onResult(result, key);
    }
}
