package unnamed;

/**
 * One calculation kept in history: its display, result, group, comment, date key and id.
 */
public interface HistoryItem {
    EntryListener getListener();

    void setListener(EntryListener listener);

    boolean isRequired();

    String getName();

    Collection2 getValue();

    long getGroupId();

    long getSequence();

    DisplaySnapshot getSettings();

    Temporal getKey();
}
