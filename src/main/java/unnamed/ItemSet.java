package unnamed;

/**
 * A set of items whose changes an ItemListener is told about.
 */
public interface ItemSet {
}
