/*
 * Holds a Handler for scheduling; the no-argument constructor builds one on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements Scheduler {

    public final Handler handler;

    public MainThreadExecutor() {
        this(Handlers.create(Looper.getMainLooper()));
    }

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }
}
