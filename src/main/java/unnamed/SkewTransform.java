package unnamed;

/**
 * The slant a help-page shape is drawn with: each row of the image moves across by the factor
 * times its distance from the image's top.
 */
public class SkewTransform {
    public final float factor;

    public SkewTransform(float factor) {
        this.factor = factor;
    }
}
