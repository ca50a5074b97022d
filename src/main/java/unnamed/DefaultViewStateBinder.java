package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.zenrolio.photocalc.camera.BaseCameraActivity;
import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

/**
 * The presenter of the Photocalc button (ViewStateBinder) and the screen's visibility listener: a
 * click opens the camera once Photocalc is bought and the camera is allowed, asking for the camera
 * first; without Photocalc it opens the education screen.
 */
public class DefaultViewStateBinder implements ViewHolder<Object>, VisibilityListener, ViewAttacher {
    public final Analytics analytics = Analytics.getInstance();
    public final Button button = new Button();
    public final Activity activity;
    public final DiscountService purchases;
    public final ProFeatureFlag theme;
    /**
     * Set while the camera permission asked for by a click is pending.
     */
    public boolean cameraRequested;

    public DefaultViewStateBinder(Activity activity, DiscountService purchases, ProFeatureFlag theme) {
        this.activity = activity;
        this.purchases = purchases;
        this.theme = theme;
    }

    /**
     * The camera-permission result the main activity passes on.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        boolean requested = this.cameraRequested;
        this.cameraRequested = false;
        if (requested && visible) {
            BaseCameraActivity.Companion.launch(this.activity, this.theme.isDarkTheme());
        }
    }

    /**
     * The button attached to the screen's visibility listener is the one this presenter binds.
     */
    @Override
    public void attach(LayoutContext context, Object component) {
    }

    /**
     * The drawer's Photocalc item for a paying user: it does what the Photocalc button does.
     */
    @Override
    public void dismiss() {
        this.button.click();
    }

    public final class Button {
        public void click() {
            if (!purchases.hasSubscription()) {
                PhotocalcEducationActivity.Companion.start(activity, "photocalc");
            } else if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                BaseCameraActivity.Companion.launch(activity, theme.isDarkTheme());
            } else {
                cameraRequested = true;
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            }
        }
    }
}
