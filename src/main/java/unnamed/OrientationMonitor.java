/*
 * Sorts raw readings from an OrientationEventListener into four orientation buckets and notifies
 * the registered entries only when the bucket changes. Entries live in a map guarded by lock. On
 * each change the entries are copied under that lock and then dispatched outside it, as one
 * ListenerTask per entry on that entry's own executor.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OrientationMonitor {
    public final OrientationEventListener orientationListener;
    public final Object lock;
    public final HashMap listeners;

    public OrientationMonitor(Context context) {
        this.lock = new Object();
        this.listeners = new HashMap();
        this.orientationListener = new OrientationEventListener(context) {
            // Starts at -1, so the first known reading always counts as a change.
            public int lastOrientation = -1;

            @Override
            public final void onOrientationChanged(int degrees) {
                // A reading of -1 means the orientation is unknown, and it is ignored.
                if (degrees != -1) {
                    // 315-359 and 0-44 give 0, 45-134 give 3, 135-224 give 2, and 225-314 give 1;
                    // for example, 100 gives 3 and 300 gives 1.
                    int newOrientation = degrees < 315 && degrees >= 45
                            ? (degrees >= 225 ? 1 : (degrees >= 135 ? 2 : 3))
                            : 0;

                    if (this.lastOrientation != newOrientation) {
                        this.lastOrientation = newOrientation;

                        ArrayList listenersCopy;
                        synchronized (OrientationMonitor.this.lock) {
                            listenersCopy = new ArrayList(OrientationMonitor.this.listeners.values());
                        }

                        if (!listenersCopy.isEmpty()) {
                            int orientation = newOrientation;
                            for (Object listener : listenersCopy) {
                                ListenerEntry entry = (ListenerEntry) listener;
                                Executor executor = entry.executor;
                                executor.execute(new ListenerTask(entry, orientation, 1));
                            }
                        }
                    }
                }
            }
        };
    }

    public static final class ListenerEntry {
        public final Executor executor;
        public final Listener listener;
        public final AtomicBoolean active;

        public ListenerEntry(OrientationCallback listener, CallbackExecutor executor) {
            this.listener = listener;
            this.executor = executor;
            this.active = new AtomicBoolean(true);
        }
    }

    public interface Listener {
    }
}
