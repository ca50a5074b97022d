package subscription;

/**
 * The kind of subscription screen a SubscriptionConfig opens, in the order the screen and the
 * analytics types ("base", "new_features", "new_features_pricing", "discounts") map them.
 */
public enum SubscriptionType {
    STANDARD,
    NEW_FEATURES,
    NEW_FEATURES_PRICING,
    DISCOUNT
}
