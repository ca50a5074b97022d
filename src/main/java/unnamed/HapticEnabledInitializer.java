/*
 * On each invoke, looks up the application's vibrator system service and reports whether it has
 * vibration hardware; the check runs again on every call.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import com.zenrolio.foundation.android.BaseApplication;

import kotlin.jvm.functions.Function0;

/**
 * Whether the device can vibrate at all.
 */
public final class HapticEnabledInitializer implements Function0<Boolean> {
    public final HapticFeedbackSetting setting;

    public HapticEnabledInitializer(HapticFeedbackSetting setting) {
        this.setting = setting;
    }

    @Override
    public final Boolean invoke() {
        Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // A missing service counts as false, so hasVibrator is not called on null.
        return vibrator != null && vibrator.hasVibrator();
    }
}
