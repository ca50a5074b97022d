package unnamed;

/**
 * Whether this build of the app sells its pro features by subscription.
 */
public final class SubscriptionFlags {
    public static boolean subscriptionEnabled = true;

    public static boolean isSubscriptionEnabled() {
        return subscriptionEnabled;
    }
}
