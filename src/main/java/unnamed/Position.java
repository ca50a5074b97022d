package unnamed;

/**
 * A point of the scene graph, in the units of the parent's layout.
 */
public class Position {
    public static final Position ORIGIN = new Position(0.0f, 0.0f);

    public final float x;
    public final float y;

    public Position(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static Position add(Position a, Position b) {
        return new Position(a.x + b.x, a.y + b.y);
    }
}
