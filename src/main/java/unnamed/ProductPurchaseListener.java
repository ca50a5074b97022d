/*
 * Callback contract for checking whether a product is owned and for reacting when one is purchased
 * or refunded.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

public interface ProductPurchaseListener {
   boolean isProductOwned(Product product);

   void onProductPurchased(Product product);

   void onProductRefunded(Product product);
}
