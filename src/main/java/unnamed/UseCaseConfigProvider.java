/*
 * Builds a default config for a capture type and mode. It puts session and capture settings on a
 * mutable option set, and adds a target size for preview and the display rotation for every type.
 * Video capture and stream sharing also get an extra flag. The result is wrapped by t.L.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

public final class UseCaseConfigProvider implements androidx.camera.core.impl.a0 {
	public final DisplayHelper cameraHelper;

	public UseCaseConfigProvider(Context context) {
		cameraHelper = DisplayHelper.getInstance(context);
	}

	@Override
	public androidx.camera.core.impl.k a(
			androidx.camera.core.impl.a0.b captureType,
			int mode
	) {
		// Create a config builder appropriate for the use case.
		Size size;
		androidx.camera.core.impl.s options = androidx.camera.core.impl.s.M();

		int ordinal = captureType.ordinal();

		androidx.camera.core.impl.w.b sessionBuilder = new androidx.camera.core.impl.w.b();
		// For ordinal 0 the value is 5 when mode is 2 and 1 otherwise. For ordinal 3 it is 3, and
		// for any other ordinal it is 1.
		sessionBuilder.b.c = ordinal == 0
				? (mode == 2 ? 5 : 1)
				: ordinal == 3 ? 3 : 1;

		options.P(androidx.camera.core.impl.z.v, sessionBuilder.c());

		options.P(androidx.camera.core.impl.z.x, SessionDefaults.INSTANCE);

		androidx.camera.core.impl.i.a captureBuilder = new androidx.camera.core.impl.i.a();

		// This follows the same rule as the session value, except that ordinal 0 with a mode other
		// than 2 gives 2 here, not 1.
		captureBuilder.c = ordinal == 0
				? (mode == 2 ? 5 : 2)
				: ordinal == 3 ? 3 : 1;

		options.P(androidx.camera.core.impl.z.w, captureBuilder.d());

		options.P(androidx.camera.core.impl.z.y, captureType == androidx.camera.core.impl.a0.b.IMAGE_CAPTURE ? StillCaptureDefaults.INSTANCE : CaptureDefaults.INSTANCE);

		// Only preview receives a size from the display helper.
		if (captureType == androidx.camera.core.impl.a0.b.PREVIEW) {
			size = cameraHelper.getPreviewSize();
			options.P(androidx.camera.core.impl.q.r, size);
		}
		// The rotation is read from the display helper's display for every capture type.
		options.P(androidx.camera.core.impl.q.m, cameraHelper.getDisplay(true).getRotation());

		if (captureType == androidx.camera.core.impl.a0.b.VIDEO_CAPTURE || captureType == androidx.camera.core.impl.a0.b.STREAM_SHARING) {
			options.P(androidx.camera.core.impl.z.B, true);
		}

		return androidx.camera.core.impl.t.L(options);
	}
}
