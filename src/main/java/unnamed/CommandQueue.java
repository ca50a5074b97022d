package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Runs queued state changes in order on the main thread: soon after they are queued, or at once
 * when flush is called (before a read).
 */
public final class CommandQueue {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * name tells the task apart in a failure report.
     */
    public final void enqueue(Runnable task, String name) {
        pending.add(task);
        handler.post(this::flush);
    }

    public final void flush() {
        Runnable task;
        while ((task = pending.poll()) != null) {
            task.run();
        }
    }
}
