package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * Events of a BillingStore: a completed purchase, a failed or cancelled one, and the products and
 * purchased SKUs once the store has loaded them.
 */
public interface InAppPurchaseListener {
    void onProductPurchased(Product product);

    void onPurchaseError(PurchaseResult result, String message, boolean isErrorExpected);

    void onPurchasesUpdated(List<Product> products, List<String> purchasedSkus);
}
