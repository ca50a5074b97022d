/*
 * Something that reports whether it is active and can be released.
 */
package unnamed;

public interface Pausable {
    boolean isActive();

    void release();
}
