/*
 * Declares a factory contract that builds a CameraRegistry from a context, a config object and the
 * set of available camera ids, failing with InitializationException.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.InitializationException;

import java.util.Set;

public interface CameraXInitializer {

	interface CameraFactory {

		CameraRegistry createCamera(Context context, Object config, Set availableIds) throws InitializationException;
	}
}
