package unnamed;

/**
 * Tells the ad layer that the user answered the consent form: personalised ads follow the consent
 * the form stored, also after the flow has completed once.
 */
public final class ConsentNotifier {
    private ConsentNotifier() {
    }

    public static void notifyChanged() {
        ProviderRegistry.personalizedAds = ConsentChecker.isGranted();
    }
}
