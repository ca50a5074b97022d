package unnamed;

/**
 * Exposes a name and whether the item is enabled.
 */
public interface Nameable {
    String getName();

    boolean isEnabled();
}
