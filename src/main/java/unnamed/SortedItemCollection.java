/*
 * History provider backed by a Lookup source, with a lazily built ObservableList of entries. The
 * first access loads recent snapshots, sorts them by a primary key and then a secondary key, and
 * converts each to an entry. Later reads and edits use that cached list, and add and setComment
 * also write to the source. Most source calls run while holding lock, while the cached list is
 * touched outside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SortedItemCollection implements HistoryProvider {
    public final Object lock;
    public final Lookup source;
    /**
     * The same object as source. add and setComment write through it.
     */
    public final Lookup sourceAlias;

    public ObservableList<HistoryEntry> cachedItems;

    public SortedItemCollection(final Lookup source) {
        this.lock = new Object();
        this.source = source;
        this.sourceAlias = source;
        this.cachedItems = null;
    }

    public final ObservableList<HistoryEntry> buildCachedItems() {
        // Built once; later calls return the same list, including after clear, which empties that
        // list rather than dropping it.
        if (this.cachedItems == null) {
            final PrimarySortKey primaryKey = new PrimarySortKey();
            final SecondarySortKey secondaryKey = new SecondarySortKey();
            List<SessionSnapshot> list;
            synchronized (this.lock) {
                final ArrayList<SessionSnapshot> all = this.source.getRecent();
                final ArrayList<SessionSnapshot> list2 = new ArrayList<SessionSnapshot>();
                // Copies into a new list so that sorting never reorders the list returned by
                // getRecent.
                final Iterator<SessionSnapshot> iterator = all.iterator();
                while (iterator.hasNext()) {
                    list2.add(iterator.next());
                }
                // Ties on PrimarySortKey are broken by SecondarySortKey.
                Collections.sort(list2, primaryKey.thenComparing(secondaryKey));
                list = list2;
            }
            final ArrayList<HistoryEntry> list3 = new ArrayList<HistoryEntry>();
            final Iterator<SessionSnapshot> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                list3.add(iterator2.next().toEntry());
            }
            this.cachedItems = new ObservableList<HistoryEntry>(list3);
        }
        return this.cachedItems;
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            // The source is released before the cache is emptied. If the cache was never built, it
            // is first loaded from the released source and then cleared.
            this.source.release();
        }
        this.buildCachedItems().clear();
    }

    @Override
    public final HistoryEntry getLatest() {
        SessionSnapshot snapshot;
        synchronized (this.lock) {
            // getAll yields a single snapshot here, and a null snapshot makes the method return
            // null.
            snapshot = this.source.getAll();
        }
        if (snapshot != null) {
            return snapshot.toEntry();
        }
        return null;
    }

    @Override
    public void add(final SequencedEntry entry) {
        this.getItems();
        // The entry goes into the cache first and is then inserted into the source. The returned
        // record's historyId becomes the entry's sequence.
        this.buildCachedItems().add(entry);
        entry.setSequence(this.sourceAlias.insert(entry).record.historyId);
    }

    /**
     * The entry is replaced in the cache by a copy carrying the comment (marked as the user's when
     * not empty), and its row is rewritten. The list is not notified (set does not notify).
     */
    @Override
    public void setComment(final HistoryEntry entry, final String comment) {
        ObservableList<HistoryEntry> items = this.buildCachedItems();
        // A null comment fails at isEmpty with NullPointerException.
        SequencedEntry commented = new SequencedEntry(entry.getSequence(), entry.getKey(), entry.getSettings(), entry.getValue(), entry.getGroupId(), comment, !comment.isEmpty());
        items.set(items.indexOf(entry), commented);
        synchronized (this.lock) {
            this.sourceAlias.update(commented);
        }
    }

    @Override
    public ObservableList<HistoryEntry> getItems() {
        return this.buildCachedItems();
    }
}
