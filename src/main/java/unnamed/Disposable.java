package unnamed;

/**
 * Something that releases what it holds.
 */
public interface Disposable {
    void dispose();
}
