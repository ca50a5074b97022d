package unnamed;

/**
 * A scope that puts back what it replaced.
 */
public interface RestorableScope {
    void restore();
}
