package unnamed;

/**
 * Makes the slants of the help page's shapes.
 */
public class SkewTransformFactory {
    public final SkewTransform create(float factor) {
        return new SkewTransform(factor);
    }
}
