package unnamed;

/**
 * Follows the screen orientation of the main activity: reports landscape, locks to it, and applies
 * the orientation the rotation setting and the intent ask for.
 */
public interface OrientationController {
    void initialize();

    void updateOrientation(boolean landscape);

    boolean isLandscape();

    void lockLandscape();

    void onRotationSettingChanged();
}
