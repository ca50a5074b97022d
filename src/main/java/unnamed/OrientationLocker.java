/*
 * Pins the activity to whichever of the four fixed orientations matches the current display, and
 * records an analytics event when that choice changes between portrait and landscape.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;

public class OrientationLocker extends ScreenOrientationController {
    public static final AnalyticsEvent landscapeModeUse = new AnalyticsEvent("LandscapeModeUse");
    public static final AnalyticsEvent portraitModeUse = new AnalyticsEvent("PortraitModeUse");
    public final AppHooks eventTracker;
    /**
     * Starts at -1, so the first computed orientation counts as a change unless it is also -1.
     */
    public int lastOrientation;

    public OrientationLocker(AppHooks appHooks) {
        this.eventTracker = appHooks;
        this.lastOrientation = -1;
    }

    @Override // unnamed.ScreenOrientationController
    public final boolean isLandscape() {
        // Reads the configuration from the shared application context, not from the activity.
        return ServiceLocator.getInstance().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override // unnamed.ScreenOrientationController
    public final void lockLandscape() {
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override // unnamed.ScreenOrientationController
    public final void onRotationSettingChanged() {
        // In landscape with rotation 180 or 270 this reverse-landscape default is kept.
        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        int rotation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation = this.activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, rotation 90 or 180 means the device is upside down relative to natural
            // portrait, so reverse portrait is requested.
            requestedOrientation = (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180) ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // Any other orientation keeps the activity's current request, which may fall in
            // neither event group.
            requestedOrientation = this.activity.getRequestedOrientation();
        } else if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // Events fire only on a change, so repeated calls with the same result log nothing.
        if (requestedOrientation != this.lastOrientation) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    this.eventTracker.registerService(portraitModeUse);
                }
            } else {
                this.eventTracker.registerService(landscapeModeUse);
            }
        }
        // Stored even when no event was sent, so the next call compares against this value.
        this.lastOrientation = requestedOrientation;
    }
}
