package unnamed;

/**
 * A stored history row: its id, and the entry it gives.
 */
public interface SessionSnapshot {
    ZalteTroHistory asHistory();

    long getHistoryId();

    HistoryEntry toEntry();
}
