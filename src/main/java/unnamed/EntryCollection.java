package unnamed;

/**
 * The history entries as a list the views observe.
 */
public interface EntryCollection {
    ObservableList<HistoryEntry> getItems();

    void clear();

    HistoryEntry getLatest();

    void add(SequencedEntry entry);
}
