package unnamed;

/**
 * What the user owns in the store and the offers and screens that follow from it.
 */
public interface DiscountService {
    boolean isBuyAvailable();

    boolean canPurchaseNow();

    void openBuyNowSite();

    void openFeedback();

    boolean hasOwnedProduct();

    void buyNow();

    boolean showRatingScreen();

    void showFeedbackScreen();

    boolean isPremiumVersion();

    boolean hasSubscription();

    boolean isLicensed();

    boolean isPurchased();

    boolean isPro();

    boolean isActive();

    boolean isEnabled();

    boolean isAvailable();

    void showOffer();

    boolean descriptionShownByDefault();
}
