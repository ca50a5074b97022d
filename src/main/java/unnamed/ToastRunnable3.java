/*
 * Shows one toast with the stored message and duration when run. It can be posted to a thread with
 * a Looper, such as the main thread, which Toast requires.
 */
package unnamed;

import android.widget.Toast;

import com.zenrolio.foundation.android.BaseApplication;

public final class ToastRunnable3 implements Runnable {
    public final BaseApplication activity;
    public final String message;
    public final int duration;

    public ToastRunnable3(BaseApplication activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, this.duration).show();
    }
}
