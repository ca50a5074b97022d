/*
 * Holds a shared value of type T and tells registered listeners when it changes, with subclasses
 * supplying getValue, onActive and onInactive. Both removeListener and setValue hold lock.
 * Notification runs on the task executor, not on the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logs.tag("ConstraintTracker");
    public final Context appContext;
    public final LinkedHashSet listeners;
    public final Object lock;
    public T value;
    public final TaskExecutor taskExecutor;

    public abstract T getValue();

    public abstract void onActive();

    public abstract void onInactive();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
        // Only the application context is kept, not the context passed in.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void removeListener(ConstraintListener constraintListener) {
        synchronized (this.lock) {
            // onInactive runs only when a listener was actually removed and the set is now empty;
            // removing an unknown listener does nothing.
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                onInactive();
            }
        }
    }

    public final void setValue(T obj) {
        synchronized (this.lock) {
            T obj2 = this.value;
            // Identity check first, then equals: setting null over null, or an equal value, sends
            // no notification.
            if (obj2 != obj) {
                if (obj2 == null || !obj2.equals(obj)) {
                    this.value = obj;
                    // The copy is taken under the lock, so listeners added or removed later do not
                    // change this round.
                    ArrayList arrayList = new ArrayList(this.listeners);
                    // Listeners are notified on the executor with the value current at that time
                    ((ExecutorHolder) this.taskExecutor).executor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            int size = arrayList.size();
                            int i = 0;
                            while (i < size) {
                                Object listener = arrayList.get(i);
                                i++;
                                ((ConstraintCallback) listener).onConstraintChanged(ConstraintTracker.this.value);
                            }
                        }
                    });
                }
            }
        }
    }
}
