package unnamed;

/**
 * Interface defining an animation curve that maps input values to interpolated output values.
 */
public interface AnimationCurve {
    /**
     * Computes the interpolated value at the given position on the curve.
     *
     * @param time the position on the curve
     * @return the interpolated value at the given position
     */
    float getInterpolation(float time);

    /**
     * Returns the speed of the animation curve.
     *
     * @return the speed of the animation curve
     */
    float getSpeed();

    /**
     * Indicates whether the animation curve loops.
     *
     * @return true if the curve loops, false otherwise
     */
    boolean isLooping();
}
