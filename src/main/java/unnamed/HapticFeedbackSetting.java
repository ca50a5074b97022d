/*
 * Haptic feedback preference whose enabled value is computed on the first isEnabled call and then
 * cached; isSystemEnabled reads the device setting.
 */
package unnamed;

import android.provider.Settings;

import com.zenrolio.foundation.android.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class HapticFeedbackSetting extends FeedbackSettingBase {

    public final Lazy<Boolean> enabled;

    public HapticFeedbackSetting(ExtendedHandle savedStateHandle) {
        super(savedStateHandle);
        HapticEnabledInitializer initializer = new HapticEnabledInitializer(this);
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race across
        // threads.
        this.enabled = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    @Override
    public final boolean isSystemEnabled() {
        // A missing setting defaults to 0, and only the value 1 counts as enabled.
        return 1 == Settings.System.getInt(BaseApplication.getInstance().getContentResolver(), "haptic_feedback_enabled", 0);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled.getValue();
    }
}
