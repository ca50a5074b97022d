package unnamed;

/**
 * Where a history card stands in its group of cards: alone, or first, in the middle or last of a
 * group that is drawn as one block.
 */
public enum EntryState {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST
}
