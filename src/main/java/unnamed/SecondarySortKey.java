package unnamed;

import java.util.Comparator;

/**
 * Orders stored history rows by id, oldest first.
 */
public final class SecondarySortKey implements Comparator<SessionSnapshot> {
    @Override
    public final int compare(SessionSnapshot a, SessionSnapshot b) {
        return Long.compare(a.getHistoryId(), b.getHistoryId());
    }
}
