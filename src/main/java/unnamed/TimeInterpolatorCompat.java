package unnamed;

/**
 * An interface to be implemented for time interpolators. Time interpolators transform the current animation fraction.
 */
public interface TimeInterpolatorCompat {

    /**
     * Maps a value representing the elapsed fraction of an animation to a value that represents the interpolated fraction.
     *
     * @param input the elapsed fraction of the animation
     * @return The interpolation value.
     */
    public float getInterpolation(float input);
}
