package unnamed;

/**
 * Describes an item by its id, enabled flag and subtitle.
 */
public interface ItemInfo {

    String getId();

    boolean isEnabled();

    String getSubtitle();

}
