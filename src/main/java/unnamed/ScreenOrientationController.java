/*
 * Sets the requested orientation of the calculator activity from a landscape flag and the system
 * auto-rotate setting. Its ContentObserver uses a Handler bound to the constructing thread, and
 * its onChange calls the subclass hook onRotationSettingChanged. initialize applies any
 * orientation passed in the launch intent, then calls that hook once. activity must be assigned
 * before any method here runs.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public abstract class ScreenOrientationController implements OrientationController {
    public CalculatorMainActivity activity;
    public final ContentObserver rotationObserver;

    public ScreenOrientationController() {
        this.rotationObserver = new ContentObserver(new Handler()) {
            @Override
            public final void onChange(final boolean b) {
                ScreenOrientationController.this.onRotationSettingChanged();
            }
        };
    }

    private boolean isAutoRotateOff() {
        final Context context = this.activity;
        // getClass serves as a null check, so an unset activity fails here with
        // NullPointerException.
        context.getClass();
        final ContentResolver contentResolver = context.getContentResolver();
        // A missing setting reads as 1, so auto-rotate counts as on by default; any other value
        // means off.
        return 1 != Settings.System.getInt(contentResolver, "accelerometer_rotation", 1);
    }

    @Override
    public final void initialize() {
        final Activity activity = this.activity;
        activity.getClass();
        // The intent's boolean selects landscape when true. With no such extra, the orientation is
        // left unchanged before the hook runs.
        if (activity.getIntent().hasExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION")) {
            final Activity activity2 = this.activity;
            activity2.getClass();
            this.updateOrientation(activity2.getIntent().getBooleanExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION", false));
        }
        this.onRotationSettingChanged();
    }

    @Override
    public final void updateOrientation(final boolean b) {
        final boolean autoRotateOff = this.isAutoRotateOff();
        // 0 = landscape, 1 = portrait, 6 = sensor landscape, 7 = sensor portrait
        int orientation = 1;
        // A landscape request gives 0 with auto-rotate off or 6 with it on. Otherwise the result
        // is 1 with it off or 7 with it on.
        if (b) {
            orientation = autoRotateOff ? 0 : 6;
        }
        else if (!autoRotateOff) {
            orientation = 7;
        }
        final Activity activity = this.activity;
        activity.getClass();
        activity.setRequestedOrientation(orientation);
    }

    public abstract void onRotationSettingChanged();
}
