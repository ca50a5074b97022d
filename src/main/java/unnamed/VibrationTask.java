/*
 * Runnable bound to a HapticHelper and a type; when run, it plays that type on the helper's
 * vibrator through its VibrationPlayer.
 */
package unnamed;

import android.os.Vibrator;

public final class VibrationTask implements Runnable {

    public final HapticHelper helper;

    public final Class type;

    public VibrationTask(HapticHelper source, HapticHelper target, Class cls) {
        this.helper = target;
        this.type = cls;
    }

    // Restarts the vibration when haptics are enabled; any failure is swallowed.
    @Override
    public final void run() {
        try {
            int i = Outcome.marker;
            VibrationPlayer player = this.helper.player;
            Class type = this.type;
            Vibrator vibrator = player.vibrator;
            // Nothing happens when the player is disabled or has no vibrator. Cancelling first
            // stops any running vibration before the new one starts.
            if (player.enabled) {
                if (vibrator != null) {
                    vibrator.cancel();
                }
                if (vibrator != null) {
                    player.play(vibrator, type);
                }
            }
            UnitValue unit = UnitValue.INSTANCE;
        } catch (Throwable th) {
            // A failure is wrapped in an Outcome.Failure that is not kept, so errors from the
            // player do not escape run.
            int i2 = Outcome.marker;
            new Outcome.Failure(th);
        }
    }
}
