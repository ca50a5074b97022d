/*
 * A ProductPurchaseListener that does nothing: it reports every product as not owned and ignores
 * purchase and refund notices.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

public final class NoOpProductListener implements ProductPurchaseListener {
    @Override
    public final boolean isProductOwned(Product product) {
        return false;
    }

    @Override
    public final void onProductPurchased(Product product) {
    }

    @Override
    public final void onProductRefunded(Product product) {
    }
}
