/*
 * Provider that builds a CameraBackendImpl from the given context, thread config, camera selection
 * and retry timeout, letting any InitializationException from its constructor reach the caller.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.InitializationException;

public final class CameraXFactory implements CameraBackend.Provider {
    @Override
    public final CameraBackendImpl create(Context context, CameraThreadConfigImpl cameraThreadConfig, CameraSelection cameraSelection, long retryTimeoutMs) throws InitializationException {
        return new CameraBackendImpl(context, cameraThreadConfig, cameraSelection, retryTimeoutMs);
    }
}
