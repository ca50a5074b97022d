/*
 * Checks once, when the class loads, whether java.lang.ClassValue can be loaded, and keeps the
 * answer in a constant. Any Throwable from the lookup counts as unavailable.
 */
package unnamed;

public final class ClassValueSupport {
    public static final boolean classValueAvailable;

    static {
        boolean available;
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable th) {
            // the class is missing on this runtime
            available = false;
        }
        classValueAvailable = available;
    }
}
