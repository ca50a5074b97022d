package unnamed;

/**
 * The privacy choices of the app; the drawer shows its item only when one is registered and it
 * asks to be shown.
 */
public interface PrivacyFeature {
    boolean shouldShow();

    void showChoices(android.content.Context context);
}
