/*
 * Runs actions on the main thread through a Handler bound to the main looper; construction off the
 * main thread throws IllegalStateException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.advertising.IExecutionContext;

public class HandlerExecutionContext implements IExecutionContext {
    public final Handler handler;

    public HandlerExecutionContext() {
        Looper looper = Looper.myLooper();
        if (looper == null || Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be constructed on main thread!");
        }
        this.handler = new Handler(looper);
    }

    @Override
    public final void cancelAction(Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public final void invoke(Runnable runnable) {
        this.handler.post(runnable);
    }

    @Override
    public final void invokeDelayed(Runnable runnable, int i) {
        // The delay is in milliseconds; cancelAction removes any still-pending posts of the same
        // runnable.
        this.handler.postDelayed(runnable, (long) i);
    }
}
