/*
 * A Runnable that, when run, gives a stored billing setup result to the state listener of the
 * connection's client, so the delivery can be posted to an executor or handler.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzc;

public final class BillingSetupCallbackRunner implements Runnable {

    public final BillingConnection connection;

    public final BillingResult result;

    public BillingSetupCallbackRunner(BillingConnection connection, BillingResult result) {
        super();
        this.connection = connection;
        this.result = result;
    }

    @Override
    public final void run() {
        BillingConnection connection = this.connection;
        BillingResult result = this.result;

        // Any Throwable from the listener is caught and passed to zzc.zzp, so it does not escape
        // run().
        try {
            connection.client.stateListener.onBillingSetupFinished(result);
        } catch (Throwable e) {
            zzc.zzp("BillingClient", "Exception calling onBillingSetupFinished.", e);
        }

    }
}
