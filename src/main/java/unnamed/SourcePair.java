/*
 * Key built from two keys; it takes the first key's name and keeps both keys.
 */
package unnamed;

public class SourcePair extends Key {
    public final Key primary;
    public final Key secondary;

    public SourcePair(Key mainProduct, Key upsellProduct) {
        super(mainProduct.name, false);

        this.primary = mainProduct;
        this.secondary = upsellProduct;
    }
}
