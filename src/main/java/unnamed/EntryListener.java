package unnamed;

/**
 * The owner a history entry is attached to.
 */
public interface EntryListener {
}
