package unnamed;

/**
 * An activity that can draw its content behind the system bars.
 */
public interface EdgeToEdgeHost {
    void goEdgeToEdge();
}
