package unnamed;

/**
 * One entry of an item set that an ItemListener is told about.
 */
public interface Item {
}
