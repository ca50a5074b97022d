/*
 * Runnable whose type code, set at construction, selects which action runs on the payload. The
 * payload is cast to the type that action needs, so a mismatched pair throws ClassCastException.
 * Codes outside 0 to 4 fall to the default branch.
 */
package unnamed;

import com.inmobi.media.Ca;
import com.inmobi.media.D5;

public final class TaskRunnable5 implements Runnable {
    public final int type;
    public final Object payload;

    public TaskRunnable5(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.inmobi.media.Ca.a((Ca) this.payload);
                return;
            case 1:
                BatchQueue queue = (BatchQueue) this.payload;
                // Under the queue's lock, a non-empty pending list is flushed and then cleared in
                // finally, so it is emptied even if flush throws; an empty list returns at once.
                synchronized (queue.lock) {
                    if (!queue.pending.isEmpty()) {
                        try {
                            queue.flush(queue.pending);
                            return;
                        } finally {
                            queue.pending.clear();
                        }
                    } else {
                        return;
                    }
                }
            case 2:
                D5.c((D5) this.payload);
                return;
            case 3:
                ((PendingTasks.Entry) this.payload).execute();
                return;
            case 4:
                com.inmobi.media.s1.a((com.inmobi.media.s1) this.payload);
                return;
            default:
                com.inmobi.media.w5.d((com.inmobi.media.w5) this.payload);
                return;
        }
    }
}
