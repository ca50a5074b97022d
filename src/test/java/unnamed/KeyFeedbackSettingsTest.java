/*
 * Checks the key sound and vibration settings stored through PreferenceStore3, and the tap
 * feedback that reads them. With nothing stored, the settings take sound_effects_enabled and
 * haptic_feedback_enabled from the system. Values set through the setters are read back by new
 * instances. ObservableSubscriptions.trackAction starts the vibrator only while
 * HapticFeedbackSetting reports vibration on.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.BaseApplicationTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Key sound and vibration follow the system settings until the user switches them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class KeyFeedbackSettingsTest {
    /**
     * Both storage caches are static; clearing them keeps the choices stored in one test out of
     * the next.
     */
    @After
    public void dropStorage() {
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void userChoiceOverridesTheSystemSetting() {
        // The system says sound on and vibration off, and with no stored choice the settings
        // report exactly that.
        Settings.System.putInt(BaseApplication.getInstance().getContentResolver(), "sound_effects_enabled", 1);
        Settings.System.putInt(BaseApplication.getInstance().getContentResolver(), "haptic_feedback_enabled", 0);
        SoundEffectsSetting sound = new SoundEffectsSetting(new PreferenceStore3());
        HapticFeedbackSetting vibration = new HapticFeedbackSetting(new PreferenceStore3());
        assertTrue(sound.isSoundOn());
        assertFalse(vibration.isVibrationOn());

        sound.setSoundOn(false);
        vibration.setVibrationOn(true);
        // New settings over new stores see the changed values, so the choices are persisted and
        // not just held in the first objects.
        assertFalse(new SoundEffectsSetting(new PreferenceStore3()).isSoundOn());
        assertTrue(new HapticFeedbackSetting(new PreferenceStore3()).isVibrationOn());
    }

    @Test
    public void aTapVibratesOnlyWhileVibrationIsOn() {
        HapticFeedbackSetting vibration = new HapticFeedbackSetting(new PreferenceStore3());
        ObservableSubscriptions feedback = new ObservableSubscriptions(new PauseControllerImpl(), vibration,
                new SoundEffectPlayer(), new SoundEffectsSetting(new PreferenceStore3()));
        Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);

        vibration.setVibrationOn(false);
        // trackAction reads the setting at call time: with vibration off, the vibrator is not
        // started.
        feedback.trackAction();
        assertFalse(shadowOf(vibrator).isVibrating());

        vibration.setVibrationOn(true);
        feedback.trackAction();
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
