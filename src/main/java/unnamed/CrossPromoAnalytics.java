package unnamed;

/**
 * Cross-promotion analytics: notes that the user left the app by their own action (e.g. opened the
 * store), so that the return is not taken for a fresh app open.
 */
public final class CrossPromoAnalytics {
    public static volatile long lastUserActionTime;

    public static void logUserAction() {
        lastUserActionTime = System.currentTimeMillis();
    }
}
