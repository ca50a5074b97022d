package unnamed;

/**
 * A product as the store offers it: its SKU and its formatted price.
 */
public class PurchaseInfo {
    public final String sku;
    public final String price;

    public PurchaseInfo(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }
}
