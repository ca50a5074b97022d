package app.calculator;

/**
 * Small shared helpers.
 */
public final class Utils2 {
    /**
     * Throws for a dependency the application was expected to provide.
     */
    public static <T> T fail(Class<?> type) {
        throw new IllegalStateException("Application does not implement " + type.getName());
    }
}
