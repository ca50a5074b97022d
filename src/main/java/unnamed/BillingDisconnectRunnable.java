/*
 * A Runnable that tells the billing client's state listener that the service disconnected. Any
 * Throwable the listener throws is passed to zzc.zzp with the "BillingClient" tag and a message,
 * so it never escapes run.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingDisconnectRunnable implements Runnable
{
    public final BillingConnection owner;

    public BillingDisconnectRunnable(BillingConnection owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        var client = owner;

        try
        {
            client.billingClient.stateListener.onBillingServiceDisconnected();
        }
        catch (Throwable throwable)
        {
            zzc.zzp("BillingClient", "Exception calling onBillingServiceDisconnected.", throwable);
        }
    }
}
