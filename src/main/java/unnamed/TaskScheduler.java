package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay.
 */
public class TaskScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(RunnableTask task, long delayMillis) {
        this.handler.postDelayed(task, delayMillis);
    }
}
