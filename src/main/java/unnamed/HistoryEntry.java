package unnamed;

/**
 * A history entry, stored or in memory.
 */
public interface HistoryEntry extends HistoryItem {
}
