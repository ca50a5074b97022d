package unnamed;

/**
 * The stored history as the model hands it out.
 */
public interface HistoryProvider extends EntryCollection {
}
