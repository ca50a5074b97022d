/*
 * Bridges a billing callback to a suspended waiter: each result is paired with the response items
 * and resumed into the emitter.
 */
package unnamed;

public final class PurchaseHistoryListener implements BillingResponseListener {

    public final CancellableWaiter<ProductDetailsResult> emitter;

    public PurchaseHistoryListener(CancellableWaiter<? super ProductDetailsResult> emitter) {
        this.emitter = (CancellableWaiter<ProductDetailsResult>) emitter;
    }

    @Override
    public final void onBillingResult(com.android.billingclient.api.a result, ItemGroups response) {
        // A null result throws NullPointerException before anything is resumed.
        result.getClass();
        ProductDetailsResult result2 = new ProductDetailsResult(result, response.items);
        ContinuationResumer.resumeSafely(emitter, result2);
    }
}
