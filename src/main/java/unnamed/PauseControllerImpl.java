/*
 * On each call, fetches the system vibrator from the application and runs a single 20 ms pulse.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.zenrolio.foundation.android.BaseApplication;

public class PauseControllerImpl implements PauseController {
    @Override
    public final void vibrate() {
        Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // Without a vibrator service the lookup gives null, and the press passes silently.
        if (vibrator == null) {
            return;
        }
        // VibrationEffect exists only from API 26; older devices use the millisecond overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(20);
        }
    }
}
