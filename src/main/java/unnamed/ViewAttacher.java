package unnamed;

/**
 * A presenter that takes in the components attached to its type.
 */
public interface ViewAttacher {
    void attach(LayoutContext context, Object component);
}
