/*
 * Click handler that closes the camera activity's source session and then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.zenrolio.photocalc.camera.BaseCameraActivity;

public final class CameraButtonListener implements View.OnClickListener
{
    public final BaseCameraActivity cameraActivity;
    
    public CameraButtonListener(final BaseCameraActivity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }
    
    @Override
    public final void onClick(final View view) {
        final BaseCameraActivity.Companion companion = BaseCameraActivity.Companion;
        final BaseCameraActivity cameraActivity = this.cameraActivity;
        final CameraSession source = cameraActivity.getSource();
        // The source is closed before finish() is called, so the session is shut in the click
        // handler itself and not during later activity teardown.
        source.close();
        cameraActivity.finish();
    }
}
