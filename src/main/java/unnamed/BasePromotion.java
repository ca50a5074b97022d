package unnamed;

/**
 * A promotion shown once. It is the main screen's onboarding: a Pro promotion is the subscription
 * stage, a PhotoCalc promotion the promo stage; showing it marks it handled.
 */
public abstract class BasePromotion implements PromotionProvider, OnboardingManager {
    public final PreferenceStorage preferences;
    public final DiscountService discountService;

    public BasePromotion(PreferenceStorage preferences, DiscountService discountService) {
        this.preferences = preferences;
        this.discountService = discountService;
    }

    public final void markHandled() {
        preferences.putBoolean("subscription_promotion_displayed", true);
    }

    @Override
    public final Stage getPendingStage() {
        return Stage.values()[getPromotionType().ordinal()];
    }

    @Override
    public final void markShown() {
        markHandled();
    }
}
