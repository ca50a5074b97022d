package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * The calculator screen's ad component, bound in both layouts; the banner itself comes from
 * ViewControlFactory. It hears the store for the screen (the presenter subscribes it); it keeps no
 * state of its own: a purchase relaunches the screen, whose new build has no banner.
 */
public class AdController implements ProductListener {
    @Override
    public void onProductCancelled(Product product) {
    }

    @Override
    public void onProductPurchased(Product product) {
    }

    @Override
    public void onProductRefunded(Product product) {
    }

    @Override
    public void onProductStateChanged(PurchaseResult purchaseResult, String message, boolean flag) {
    }

    @Override
    public void onProductsLoaded(List<? extends PurchaseInfo> list) {
    }
}
