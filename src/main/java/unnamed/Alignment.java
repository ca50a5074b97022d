package unnamed;

/**
 * Where an item sits inside a box larger than itself, as the share of the free space left of and
 * above it.
 */
public enum Alignment {
    TopLeft(0.0f, 0.0f),
    TopRight(1.0f, 0.0f),
    CenterLeft(0.0f, 0.5f),
    Center(0.5f, 0.5f),
    CenterRight(1.0f, 0.5f);

    public final float horizontal;
    public final float vertical;

    Alignment(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
