package unnamed;

/**
 * How the consent flow ended: the user agreed or disagreed in the form, no form is required where
 * the device is, or the form could not be shown.
 */
public enum ConsentResult {
    CONSENT_GRANTED,
    CONSENT_DENIED,
    NOT_REQUIRED,
    FAILED_TO_SHOW
}
