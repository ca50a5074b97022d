/*
 * A named task whose removeEntry takes the parent container's monitor, removes the entry at the
 * stored index from its entries, and returns -1.
 */
package unnamed;

public final class ScheduledRemovalTask extends BaseTask {

    public final EntryContainer parent;

    public final int index;

    public final Entry entry;

    public ScheduledRemovalTask(String str, boolean z, EntryContainer entryContainer, int index, Entry entry) {
        super(str, z);
        this.parent = entryContainer;
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final long removeEntry() {
        EntryContainer entryContainer = this.parent;
        LockHolder lockHolder = entryContainer.lock;
        Entry entry = this.entry;
        // These getClass calls throw NullPointerException early when the lock holder or the entry
        // is null, before anything is removed.
        lockHolder.getClass();
        entry.getClass();
        synchronized (entryContainer) {
            entryContainer.entries.remove(this.index);
            Unit unit = Unit.INSTANCE;
        }
        return -1L;
    }
}
