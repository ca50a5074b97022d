/*
 * Plays tap feedback: a 20 ms vibration and the key-click sound. Each one is skipped only when
 * configure has set its flag to false, so both null and true try to play it. The flags live on
 * this instance and are read on every playFeedback call. The context always comes from the
 * application instance, so callers need no context of their own.
 */
package app.haptics

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.zenrolio.foundation.android.BaseApplication

/**
 * Vibration and click sound for taps. A null setting follows the system setting.
 */
class HapticsManager {
    private var vibrationEnabled: Boolean? = null
    private var soundEnabled: Boolean? = null

    fun configure(vibrationEnabled: Boolean?, soundEnabled: Boolean?) {
        this.vibrationEnabled = vibrationEnabled
        this.soundEnabled = soundEnabled
    }

    fun playFeedback() {
        val context: Context = BaseApplication.getInstance()
        if (vibrationEnabled != false) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            // A missing vibrator service, or a device without a vibrator, skips only the
            // vibration; the sound still plays.
            if (vibrator != null && vibrator.hasVibrator()) {
                // API 26 and later use a one-shot VibrationEffect. Older releases use the
                // deprecated millisecond overload with the same 20 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(20)
                }
            }
        }
        if (soundEnabled != false) {
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
                ?.playSoundEffect(AudioManager.FX_KEY_CLICK)
        }
    }
}
