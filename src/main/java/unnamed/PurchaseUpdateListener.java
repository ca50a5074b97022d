/*
 * Connects the billing library's purchase-update callback to a waiting continuation: each update's
 * billing result and purchase list are packed into one PurchasesUpdate and passed to
 * ContinuationUtils.resume.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesCallback {
    public final ResultContinuation<PurchasesUpdate> listener;

    public PurchaseUpdateListener(ResultContinuation<? super PurchasesUpdate> listener) {
        this.listener = (ResultContinuation<PurchasesUpdate>) listener;
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.a billingResult, List<? extends Purchase> purchases) {
        PurchasesUpdate result = new PurchasesUpdate(billingResult, purchases);
        ContinuationUtils.resume(this.listener, result);
    }
}
