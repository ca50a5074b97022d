/*
 * Maps a seek bar's progress to the camera controller's linear zoom while the activity is not
 * suppressing zoom updates; touch start and stop only check the seek bar for null.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.camera.view.CameraController;

import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.photocalc.camera.BaseCameraActivity;

public final class CameraSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final BaseCameraActivity camera;

   public CameraSeekListener(BaseCameraActivity camera) {
      this.camera = camera;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // getClass() here only forces a NullPointerException when the seek bar is null.
      seekBar.getClass();
      BaseCameraActivity camera = this.camera;
      // While the flag is set, progress changes leave the zoom as it is.
      if(camera.suppressZoomUpdates) {
         return;
      }
      CameraController cameraController = camera.cameraController;
      if(cameraController == null) {
         // An unset controller raises Kotlin's uninitialized property exception; the throw after
         // it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("cameraController");
         throw null;
      }
      // Progress runs from 0 to 100, the zoom from 0 to 1
      cameraController.setLinearZoom(progress / 100.0F);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      seekBar.getClass();
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      seekBar.getClass();
   }
}
