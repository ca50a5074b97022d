/*
 * Hands each accepted value, cast to the billing client's result class, to the listener's
 * onBillingResult together with an ItemGroups built from two new empty lists. A value of another
 * type throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class PurchaseCallback implements ValueConsumer {
    public final BillingResponseListener callback;

    public PurchaseCallback(BillingResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        com.android.billingclient.api.a billingResult = (com.android.billingclient.api.a) value;
        ItemGroups groups = new ItemGroups(new ArrayList<>(), new ArrayList<>());
        this.callback.onBillingResult(billingResult, groups);
    }
}
