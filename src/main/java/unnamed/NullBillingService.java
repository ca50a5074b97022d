/*
 * BillingStore that offers no billing: it is never ready or subscribed, reports the FREE state,
 * returns empty product and purchase lists, and purchase, setListener and onActivityResult do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Collections;
import java.util.List;

public class NullBillingService implements BillingStore {
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isSubscribed() {
        return false;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public final void purchase(Activity activity, Product id, String str) {
    }

    @Override
    public final void setListener(InAppPurchaseListener listener) {
    }

    @Override
    public final PurchaseRecord getOffer(Product id) {
        // Callers get null here for every product and must handle it, as with getProductInfo.
        return null;
    }

    @Override
    public final List<Product> getProducts() {
        return Collections.emptyList();
    }

    @Override
    public final List getPurchases() {
        return Collections.emptyList();
    }

    @Override
    public final SetupState getSubscriptionState() {
        return SetupState.FREE;
    }

    @Override
    public final PurchaseInfo getProductInfo(Product product) {
        return null;
    }
}
