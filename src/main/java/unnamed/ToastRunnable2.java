/*
 * Shows a toast with the stored message and duration each time it runs, using the application
 * instance as the context.
 */
package unnamed;

import android.widget.Toast;

public final class ToastRunnable2 implements Runnable {
    public final com.zenrolio.foundation.android.BaseApplication context;
    public final String message;
    public final int duration;

    public ToastRunnable2(com.zenrolio.foundation.android.BaseApplication p_context, String p_message, int p_duration) {
        context = p_context;
        message = p_message;
        duration = p_duration;
    }

    @Override
    public final void run() {
        String localMessage = message;
        int localDuration = duration;
        // Each run builds a new Toast; the three constructor values are the only state.
        Toast.makeText(context, localMessage, localDuration).show();
    }
}
