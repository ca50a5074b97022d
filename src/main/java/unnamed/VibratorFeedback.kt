/*
 * Performs haptic feedback by vibrating with an effect from VibrationEffectFactory, ignoring the
 * type argument.
 */
package unnamed

import android.os.Vibrator

class VibratorFeedback(vibrator: Vibrator) : VibratorAction(vibrator) {
    companion object

    override fun performHaptic(vibrator: Vibrator, type: Class<Any>) {
        vibrator.vibrate(VibrationEffectFactory.create())
    }
}
