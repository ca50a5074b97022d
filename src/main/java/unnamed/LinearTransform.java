/*
 * Shifts value by origin, scales it, then adds offset: (5, 1, 2, 3) gives (5 − 1) × 2 + 3 = 11.
 */
package unnamed;

public final class LinearTransform {
    public static float transform(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }
}
