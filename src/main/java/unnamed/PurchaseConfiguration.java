package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * What the application sells: its one-time products, its subscriptions and the purchase settings.
 */
public class PurchaseConfiguration {
    public final List<Product> products;
    public final List<Product> subscriptions;
    public final Object settings;

    public PurchaseConfiguration(List<Product> products, List<Product> subscriptions, Object settings) {
        this.products = products;
        this.subscriptions = subscriptions;
        this.settings = settings;
    }
}
