package unnamed;

public class OrientationLocker extends ScreenOrientationController {
    public static final AnalyticsEvent landscapeModeUse = new AnalyticsEvent("LandscapeModeUse");
    public static final AnalyticsEvent portraitModeUse = new AnalyticsEvent("PortraitModeUse");
    public final AppHooks eventTracker;
    public int lastOrientation;

    public OrientationLocker(AppHooks appHooks) {
        this.eventTracker = appHooks;
        this.lastOrientation = -1;
    }

    @Override // unnamed.ScreenOrientationController
    public final boolean isLandscape() {
        // Configuration orientation 2 is landscape.
        return ServiceLocator.getInstance().getContext().getResources().getConfiguration().orientation == 2;
    }

    @Override // unnamed.ScreenOrientationController
    public final void lockLandscape() {
        this.activity.setRequestedOrientation(0);
    }

    @Override // unnamed.ScreenOrientationController
    public final void onRotationSettingChanged() {
        int requestedOrientation = 8;
        // Rotation 1 or 2 in portrait means reverse portrait (9); rotation 0 or 1 in landscape
        // means landscape (0), otherwise reverse landscape (8).
        int rotation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation = this.activity.getResources().getConfiguration().orientation;
        if (orientation == 1) {
            requestedOrientation = (rotation == 1 || rotation == 2) ? 9 : 1;
        } else if (orientation != 2) {
            // Neither portrait nor landscape: keep whatever the activity already requests.
            requestedOrientation = this.activity.getRequestedOrientation();
        } else if (rotation == 0 || rotation == 1) {
            requestedOrientation = 0;
        }
        // Logs only on a change; the initial -1 makes the first call always log. Other values log
        // nothing but are still stored.
        if (requestedOrientation != this.lastOrientation) {
            if (requestedOrientation != 0 && requestedOrientation != 8) {
                if (requestedOrientation == 1 || requestedOrientation == 9) {
                    this.eventTracker.registerService(portraitModeUse);
                }
            } else {
                this.eventTracker.registerService(landscapeModeUse);
            }
        }
        this.lastOrientation = requestedOrientation;
    }
}
