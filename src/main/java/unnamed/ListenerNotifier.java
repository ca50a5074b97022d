/*
 * Runnable that passes one stored code to setRepeatingMode on every listener in the set, in
 * insertion order because the set is a LinkedHashSet.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ListenerNotifier implements Runnable {

    public final int code;

    public final LinkedHashSet listeners;

    public ListenerNotifier(LinkedHashSet linkedHashSet, int i) {
        this.listeners = linkedHashSet;
        this.code = i;
    }

    @Override
    public final void run() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CameraSessionCallbacks) it.next()).setRepeatingMode(this.code);
        }
    }
}
