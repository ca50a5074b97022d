package unnamed;

/**
 * Whoever an entry is shown or held by.
 */
public interface EntryListener {
}
