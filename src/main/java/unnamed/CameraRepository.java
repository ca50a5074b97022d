/*
 * Keeps an insertion-ordered map from camera id to camera handle, guarded by one lock. The map is
 * filled from a source's ids and read back as a snapshot.
 */
package unnamed;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CameraRepository {
   public final Object lock = new Object();
   public final LinkedHashMap cameras = new LinkedHashMap<>();

   public CameraRepository() {
      new HashSet<>();
   }

   public final LinkedHashSet<CameraHandle> getCameras() {
      synchronized(this.lock) {
         // Copies the values under the lock, so callers iterate a snapshot in insertion order
         // without holding the lock.
         return new LinkedHashSet<>(this.cameras.values());
      }
   }

   public final void addCameras(CameraIdSource source) throws InitializationException {
      synchronized(this.lock) {
         try {
            // A repeated id replaces the earlier camera but keeps its first position. A
            // CameraUnavailableException stops the loop, leaves earlier cameras in place and is
            // rethrown wrapped in InitializationException.
            for(String cameraId : (LinkedHashSet<String>)source.getCameraIds()) {
               Logger3.debug("CameraRepository", "Added camera: " + cameraId);
               this.cameras.put(cameraId, source.getCamera(cameraId));
            }
         } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
         }
      }
   }
}
