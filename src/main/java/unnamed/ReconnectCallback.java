/*
 * A billing callback that, on each response, queues a ReconnectTask on the connector with the
 * stored attempt limit.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;

public final class ReconnectCallback implements zzr {
    public final BillingClientWrapper connector;
    public final int attemptLimit;

    public ReconnectCallback(BillingClientWrapper connector, int attemptLimit) {
        this.connector = connector;
        this.attemptLimit = attemptLimit;
    }

    @Override
    public final Object zza(zzp response) {
        BillingClientWrapper connector = ReconnectCallback.this.connector;
        connector.execute(new ReconnectTask(connector, response), this.attemptLimit);
        // The returned string is a fixed label; the reconnect work itself runs through execute.
        return "reconnectIfNeeded";
    }
}
