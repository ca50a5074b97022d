/*
 * Holds final references to a Play Billing client and an untyped purchase list, both assigned as
 * passed in.
 */
package unnamed;

import java.util.List;

public final class BillingState {


    public final List purchases;

    public final com.android.billingclient.api.BillingClient billingClient;

    public BillingState(com.android.billingclient.api.BillingClient billingClient, List purchases) {
        this.purchases = purchases;
        this.billingClient = billingClient;
    }
}
