package com.zenrolio.foundation.android.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Helpers about an activity's window.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Whether the activity's window hides the status bar.
     */
    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
