/*
 * Holds the steps in one observable list that every member reads or changes: add appends a step,
 * clear empties the list, and getLatest gives the last step appended.
 */
package unnamed;

/**
 * The steps of the last fraction calculation, kept in memory only.
 */
public final class CalculationSteps implements EntryCollection {
    public final ObservableList<HistoryEntry> items = new ObservableList<>();

    @Override
    public final ObservableList<HistoryEntry> getItems() {
        return items;
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final HistoryEntry getLatest() {
        // Null rather than an exception when nothing was added since the last clear.
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public final void add(SequencedEntry entry) {
        items.add(entry);
    }
}
