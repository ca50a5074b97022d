package unnamed;

/**
 * The view binder the screen factories are handed.
 */
public interface ModuleP {
    /**
     * A length in dp as pixels of this screen (the nearest-denominator page's section lines).
     */
    float toPixels(float dp);
}
