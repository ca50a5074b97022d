package unnamed;

/**
 * What the consent flow does besides completing when the device needs no form.
 */
public final class ConsentCallbacks {
    public static final Logger LOG = LogFactory.getLogger("Consent");

    private ConsentCallbacks() {
    }

    public static void onConsentNotRequired() {
        LOG.debug("Consent not required");
    }
}
