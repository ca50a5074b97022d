package unnamed;

/**
 * An item of a list that a filter accepts or not.
 */
public interface ListItem {
}
