package unnamed;

/**
 * An item an ItemHolder holds.
 */
public interface ItemModel {
}
