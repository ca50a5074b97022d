package unnamed;

/**
 * Marks the fraction entry's cached state stale whenever the entry is edited.
 */
public final class StateCache {
    public boolean valid;

    public final void clear() {
        valid = false;
    }

    public final void invalidate() {
        valid = false;
    }

    public final void reset() {
        valid = false;
    }
}
