package unnamed;

/**
 * An offer record of a store for one product; the stores here hold none.
 */
public final class PurchaseRecord {
}
