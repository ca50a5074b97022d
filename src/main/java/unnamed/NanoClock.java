/*
 * Measures nanoseconds elapsed since this class was initialized, using the monotonic
 * System.nanoTime rather than wall-clock time.
 */
package unnamed;

public final class NanoClock {

    public static final int startOffset;

    public static final long startNanos;

    static {
        startOffset = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        long currentNanoTime = System.nanoTime();
        long elapsedNanos = currentNanoTime - startNanos;
        return elapsedNanos;
    }

}
