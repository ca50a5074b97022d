/*
 * Toggles the camera torch on click. It records a user action on the activity's source, sets the
 * torch to the opposite of isTorchOn, then refreshes the torch icon.
 */
package unnamed;

import android.view.View;

import androidx.camera.view.CameraController;

import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.photocalc.camera.BaseCameraActivity;

public final class FlashToggleClickListener implements View.OnClickListener {
    public final BaseCameraActivity activity;

    public FlashToggleClickListener(BaseCameraActivity baseCameraActivity) {
        this.activity = baseCameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraController controller;
        BaseCameraActivity baseCameraActivity = this.activity;
        // The user action is recorded first, even when the controller turns out to be unset.
        baseCameraActivity.getSource().onUserAction();
        controller = baseCameraActivity.cameraController;
        // cameraController is read as a Kotlin lateinit property. Clicking before it is assigned
        // throws UninitializedPropertyAccessException instead of toggling.
        if (controller != null) {
            controller.enableTorch(!baseCameraActivity.isTorchOn());
            baseCameraActivity.updateTorchIcon();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cameraController");
        throw null;
    }
}
