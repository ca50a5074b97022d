package unnamed;

/**
 * The stored history as the model hands it out.
 */
public interface HistoryProvider extends EntryCollection {
    /**
     * Gives the entry the comment, in the list and in the store.
     */
    void setComment(HistoryEntry entry, String comment);
}
