/*
 * Provides a static method with an empty body that does nothing.
 */
package unnamed;

public final class NoOpHelper {
    public static void doNothing() {
    }
}
