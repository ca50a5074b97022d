package unnamed;

import java.util.Comparator;

/**
 * Orders stored history rows by date, oldest first.
 */
public final class PrimarySortKey implements Comparator<SessionSnapshot> {
    @Override
    public final int compare(SessionSnapshot a, SessionSnapshot b) {
        return a.asHistory().getKey().compareTo(b.asHistory().getKey());
    }
}
