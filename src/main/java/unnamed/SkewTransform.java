package unnamed;

/**
 * The slant a help-page shape is drawn with: each row of the image moves across by the factor
 * times its distance from the image's top.
 */
public class SkewTransform implements ViewTransform {
    public final float factor;

    public SkewTransform(float factor) {
        this.factor = factor;
    }

    @Override
    public void apply(RectMapper mapper) {
        mapper.matrix.setSkew(this.factor, 0.0f);
    }
}
