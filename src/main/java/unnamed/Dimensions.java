package unnamed;

/**
 * A size of the scene graph, in the units of the parent's layout.
 */
public class Dimensions {
    public static final Dimensions EMPTY = new Dimensions(0.0f, 0.0f);

    public final float width;
    public final float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
