/*
 * Product listener that reports a result only when the followup offer's own product is purchased;
 * the cancel, refund, state-change and load callbacks do nothing.
 */
package unnamed;

import android.content.Intent;

import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

public final class FollowupOfferListener implements ProductListener {
    public final FollowupOffer offer;
    public final ResultCallback resultCallback;

    public FollowupOfferListener(FollowupOffer offer, ResultCallback resultCallback) {
        this.offer = offer;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onProductCancelled(Product product) {
    }

    @Override
    public final void onProductPurchased(Product product) {
        // Purchases of any other product are ignored, so the callback fires at most once per
        // matching purchase event.
        if (product.equals(this.offer.getProduct())) {
            Intent intent = new Intent();
            // The result Intent carries only this extra, set to false.
            intent.putExtra("followup_offer_closed", false);
            this.resultCallback.onResult(intent);
        }
    }

    @Override
    public final void onProductRefunded(Product product) {
    }

    @Override
    public final void onProductStateChanged(PurchaseResult state, String id, boolean z) {
    }

    @Override
    public final void onProductsLoaded(List<? extends PurchaseInfo> list) {
    }
}
