// Stand-in for the Google Play billing client (unnamed/GooglePlayInAppPurchaseClient.kt needs Play
// Billing 7, which is not served, and this host has no Play Store). It connects, lists the app's
// products (with no price), holds no purchase, and every purchase attempt fails as "billing unavailable".
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Collections;
import java.util.List;

public final class PlayBillingStandIn implements BillingStore {
    private final List<Product> products;
    private InAppPurchaseListener listener;
    private boolean connected;

    public PlayBillingStandIn(List<Product> products) {
        this.products = products;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public boolean isSubscribed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void purchase(Activity activity, Product product, String placement) {
        listener.onPurchaseError(PurchaseResult.PurchaseFailed, "Billing unavailable: " + product.getSku(), false);
    }

    @Override
    public void setListener(InAppPurchaseListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onPurchasesUpdated(products, Collections.emptyList());
        });
    }

    @Override
    public PurchaseRecord getOffer(Product product) {
        return null;
    }

    @Override
    public List<Product> getProducts() {
        return products;
    }

    @Override
    public List getPurchases() {
        return Collections.emptyList();
    }

    @Override
    public SetupState getSubscriptionState() {
        return SetupState.FREE;
    }

    @Override
    public PurchaseInfo getProductInfo(Product product) {
        // The store lists the app's products; their prices are unknown here.
        return products.contains(product) ? new PurchaseInfo(product.getSku(), "") : null;
    }
}
