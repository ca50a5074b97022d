package unnamed;

/**
 * Helper class for throwing unsupported exceptions
 */
public final class UnsupportedHelper {

    /**
     * Never returns normally and always throws with the given message.
     */
    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
