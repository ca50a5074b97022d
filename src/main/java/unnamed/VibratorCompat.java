/*
 * Base for vibration helpers; it holds a Vibrator and an enabled flag, and subclasses implement
 * vibrate.
 */
package unnamed;

import android.os.Vibrator;

public abstract class VibratorCompat {
    public boolean enabled;
    public final Vibrator vibrator;

    public VibratorCompat(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public abstract void vibrate(Vibrator vibrator, Class<Object> type);
}
