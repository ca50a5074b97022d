package unnamed;

/**
 * A holder for the shared instance of PreferenceStore3.
 */
public final class SharedInstanceHolder2 {

    /**
     * The shared instance of PreferenceStore3.
     */
    public static final PreferenceStore3 sharedInstance = new PreferenceStore3();
}
