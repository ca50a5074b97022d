/*
 * Plays the system key-click effect through the application's audio service.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * Plays the key-click sound.
 */
public class SoundEffectPlayer implements SoundFeature {
    public final void play() {
        AudioManager audioManager = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // getSystemService can return null, and in that case the click is skipped instead of
        // failing.
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
