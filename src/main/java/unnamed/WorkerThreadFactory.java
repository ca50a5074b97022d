/*
 * Creates numbered threads for a pool, with a name prefix chosen once at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean useWorkManagerName;
    /**
     * Atomic so that concurrent newThread calls always get distinct numbers; incrementAndGet makes
     * the first suffix 1.
     */
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public WorkerThreadFactory(boolean useWorkManagerName) {
        this.useWorkManagerName = useWorkManagerName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str;
        // True gives names like "WM.task-1"; false gives "androidx.work-1".
        if (this.useWorkManagerName) {
            str = "WM.task-";
        } else {
            str = "androidx.work-";
        }
        return new Thread(runnable, StringBuilders.newStringBuilder(str).append(this.threadCount.incrementAndGet()).toString());
    }
}
