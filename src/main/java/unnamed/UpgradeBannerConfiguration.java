package unnamed;

/**
 * The settings of the in-house UpgradeBanner card a banner slot may show; callers only pass it on.
 */
public interface UpgradeBannerConfiguration {
}
