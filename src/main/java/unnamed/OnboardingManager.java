package unnamed;

/**
 * Which first-run offer the main screen still has to show, and marking it shown.
 */
public interface OnboardingManager {
    Stage getPendingStage();

    void markShown();

    enum Stage {
        NONE,
        SUBSCRIPTION,
        PROMO
    }
}
