/*
 * A vibrator action that plays one click vibration built by ApiCompatHelper and ignores its type
 * argument.
 */
package unnamed;

import android.os.Vibrator;

public final class VibratorVibrateAction extends VibratorAction {
    public VibratorVibrateAction(Vibrator vibrator) {
        super(vibrator);
    }

    @Override
    public final void performVibration(Vibrator vibrator, Class<Object> type) {
        vibrator.vibrate(ApiCompatHelper.createClickVibration());
    }
}
