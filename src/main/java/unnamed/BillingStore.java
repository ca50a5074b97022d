package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * A store that sells the app's products: its readiness, its products and purchases, and the
 * purchase flow. Events go to the listener set with setListener.
 */
public interface BillingStore {
    boolean isReady();

    boolean isSubscribed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void purchase(Activity activity, Product product, String placement);

    void setListener(InAppPurchaseListener listener);

    PurchaseRecord getOffer(Product product);

    List<Product> getProducts();

    List getPurchases();

    SetupState getSubscriptionState();

    PurchaseInfo getProductInfo(Product product);
}
