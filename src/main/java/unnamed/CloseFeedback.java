package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

/**
 * The click feedback of a dialog's close button: a click sound and a short vibration, each only
 * when the screen's setting turns it on.
 */
public final class CloseFeedback implements DialogButtonAction {
    public Context context;
    public boolean vibrationEnabled;
    public boolean soundEnabled;

    public void configure(Context context, Boolean vibrationEnabled, Boolean soundEnabled) {
        this.context = context;
        this.vibrationEnabled = Boolean.TRUE.equals(vibrationEnabled);
        this.soundEnabled = Boolean.TRUE.equals(soundEnabled);
    }

    @Override
    public void perform() {
        if (soundEnabled) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (vibrationEnabled) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
        }
    }
}
