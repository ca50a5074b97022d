/*
 * Callbacks for purchase events: a product purchased, cancelled or refunded, a state change with a
 * message and flag, and loaded products.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

public interface ProductListener {
    void onProductCancelled(Product product);

    void onProductPurchased(Product product);

    void onProductRefunded(Product product);

    void onProductStateChanged(PurchaseResult purchaseResult, String message, boolean flag);

    void onProductsLoaded(List<? extends PurchaseInfo> list);
}
