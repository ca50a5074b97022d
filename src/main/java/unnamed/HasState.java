package unnamed;

/**
 * A history entry that knows its place in its group of cards.
 */
public interface HasState {
    EntryState getState();
}
