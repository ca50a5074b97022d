package unnamed;

/**
 * A component that rebuilds its items when the features they show change.
 */
public interface MenuRefresher {
    void refresh();
}
