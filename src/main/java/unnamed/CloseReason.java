package unnamed;

/**
 * Why an overlay closes.
 */
public enum CloseReason {
    BACK_CLICK
}
