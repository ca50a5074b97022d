/*
 * Reports whether the system sound-effects setting is on, reading sound_effects_enabled from
 * Settings.System through the application's content resolver. Only a value of 1 counts as enabled;
 * a missing setting defaults to 0 and reads as off.
 */
package unnamed;

import android.provider.Settings;

public class SoundEffectsSetting extends SystemSetting
{
    public SoundEffectsSetting(final ExtendedHandle extendedHandle) {
        super(extendedHandle);
    }
    
    @Override
    public final boolean isSoundEnabled() {
        return 1 == Settings.System.getInt(com.zenrolio.foundation.android.BaseApplication.getInstance().getContentResolver(), "sound_effects_enabled", 0);
    }
}
