package unnamed;

/**
 * Throws for values a switch does not expect.
 */
public final class ErrorThrower {
    public static void unexpectedValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
