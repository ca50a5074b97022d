package unnamed;

/**
 * Whether the subscription offer waits to be prompted on the main screen.
 */
public interface SubscriptionHooks {
    boolean isDeferred();
}
