package unnamed;

/**
 * One of the up to three plans a subscription screen offers, in screen order.
 */
public enum ProductInfo {
    FIRST,
    SECOND,
    THIRD
}
