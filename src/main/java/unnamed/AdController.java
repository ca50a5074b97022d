package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * The calculator screen's ad component, bound in both layouts; the banner itself comes from
 * ViewControlFactory. The presenter resolves it as the screen's ProductListener (adBanner), but
 * nothing subscribes it to the store, so it hears no purchase: the screen takes a purchase only
 * from the results of the purchase screens it starts itself (2546, 3596), which relaunch it with
 * no banner. A purchase made from Settings or Photocalc leaves the open screen as it was.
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
