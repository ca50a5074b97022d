/*
 * Parses a size written as width, lowercase x, height, and keeps both numbers and their ratio.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class PictureSize {
    public final int width;
    public final int height;
    public final float ratio;

    static {
        new ConcurrentHashMap<>();
    }

    public PictureSize(String size) {
        // For example, "1920x1080" gives 1920, 1080 and a ratio near 1.778. Text without an x
        // throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] sizes = size.split("x");
        int x = Integer.valueOf(sizes[0]);
        int y = Integer.valueOf(sizes[1]);
        width = x;
        height = y;
        // Casting height to float keeps the fraction, and a height of 0 gives Infinity, not an
        // exception.
        ratio = width / (float) height;
    }

    @Override
    public final String toString() {
        return String.format("Format: %dx%d (%f)", width, height, ratio);
    }
}
