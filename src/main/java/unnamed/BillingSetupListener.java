/*
 * Callback pair for billing setup: one call when setup finishes, with its result, and one when the
 * service disconnects.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener
{
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
