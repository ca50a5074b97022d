/*
 * Holds one static method whose body is empty, so calling it changes nothing.
 */
package unnamed;

public final class NoOpUtils {

    /**
     * No operation.
     */
    public static void noOp() {
    }
}
