/*
 * An insertion-ordered listener set; removal is synchronized on this instance and fails on null.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ListenerSet {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public final synchronized void removeListener(Request2 request2) {
        request2.getClass();
        this.listeners.remove(request2);
    }
}
