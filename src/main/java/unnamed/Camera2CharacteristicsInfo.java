/*
 * Wraps camera2 CameraCharacteristics by handing them unchanged to the CameraCharacteristicsBase
 * constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class Camera2CharacteristicsInfo extends CameraCharacteristicsBase {
   public Camera2CharacteristicsInfo(final CameraCharacteristics obj) {
      super(obj);
   }
}
