/*
 * Shows a toast with a fixed message and duration. run needs a thread with a Looper, such as the
 * main thread, because Toast.makeText requires one.
 */
package unnamed;

import android.widget.Toast;

import com.zenrolio.foundation.android.BaseApplication;

public final class ToastRunnable implements Runnable {
   public final BaseApplication activity;
   public final String message;
   public final int duration;

   @Override
   public final void run() {
      Toast.makeText(this.activity, this.message, this.duration).show();
   }

   public ToastRunnable(BaseApplication activity, String message, int duration) {
      this.activity = activity;
      this.message = message;
      this.duration = duration;
   }
}
