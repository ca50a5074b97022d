package unnamed;

/**
 * The settings of the in-house SubscriptionBanner card a banner slot may show; callers only pass it on.
 */
public interface SubscriptionBannerConfiguration {
}
