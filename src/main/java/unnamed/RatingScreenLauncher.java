/*
 * Debug-menu listener with two handlers plus static helpers. A Boolean value change is stored into
 * the debug menu's boolean setting for properties[6], and values of any other type are ignored. A
 * preference click takes a RatingConfig from the application when it implements
 * RatingConfigProvider and launches the rating screen with a copy of it; otherwise it posts a
 * message on the main looper. The static helpers delegate a timeout to DelayScheduler and build
 * exceptions.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

public final class RatingScreenLauncher implements DebugMenu.ValueChangedListener, DebugMenu.PreferenceClickListener {
    /**
     * Passes the k_2 key and CameraConfigValue.DEFAULT to the config's o method and returns its
     * result.
     */
    public static CameraConfigValue getConfigValue(androidx.camera.core.impl.z config) {
        CameraConfigValue value = config.o(androidx.camera.core.impl.p.k_2, CameraConfigValue.DEFAULT);
        return value;
    }

    public static CancellableHandle scheduleTimeout(long timeMillis, Runnable runnable, ExecutionContext context) {
        return DelayScheduler.INSTANCE.scheduleTimeout(timeMillis, runnable, context);
    }

    /**
     * The message is the plain concatenation of the three objects, so "a", 1 and null give
     * "a1null".
     */
    public static void throwIllegalState(Object first, Object second, Object third, Throwable cause) {
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    @Override
    public void onValueChanged(FragmentActivity activity, Object obj) {
        if (obj instanceof Boolean) {
            DebugMenu.booleanSettingDelegate.setValue(DebugMenu.INSTANCE, DebugMenu.properties[6], (Boolean) obj);
        }
    }

    @Override
    public void onPreferenceClick(FragmentActivity activity, Preference preference) {
        BaseApplication application = BaseApplication.getInstance();
        // An application that is not a RatingConfigProvider, or a provider that returns null,
        // leads to the message branch.
        RatingConfigProvider ratingConfigProvider = application instanceof RatingConfigProvider ? (RatingConfigProvider) application : null;
        RatingConfig ratingConfig = ratingConfigProvider != null ? ratingConfigProvider.getRatingConfig() : null;
        if (ratingConfig == null) {
            BaseApplication application2 = BaseApplication.getInstance();
            // The message task is posted to the main looper with the application as context, not
            // run inline.
            new Handler(Looper.getMainLooper()).post(new ShowMessageTask(application2, "Application does not implement RatingConfigProvider", 0));
        } else {
            EmpowerRatingScreen.launcher.start(activity, RatingConfig.copyWithDefaults(ratingConfig, null, 4194295));
        }
    }
}
