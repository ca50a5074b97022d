/*
 * Lazily creates one Handler on the main Looper, using double-checked locking on a volatile field
 * so that racing threads share a single instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {

    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }

        synchronized (MainThreadHandler.class) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.create(Looper.getMainLooper());
            }

            return mainHandler;
        }
    }
}
