/*
 * A Runnable that shows a toast with the stored context, message and duration. run must execute on
 * a thread with a Looper, such as the main thread, because Toast.makeText needs one.
 */
package unnamed;

import android.widget.Toast;

import com.zenrolio.foundation.android.BaseApplication;

public final class ToastRunnable4 implements Runnable {

    public final BaseApplication activity;

    public final String message;

    public final int duration;

    public ToastRunnable4(BaseApplication baseApplication, String str, int duration) {
        this.activity = baseApplication;
        this.message = str;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, this.duration).show();
    }
}
