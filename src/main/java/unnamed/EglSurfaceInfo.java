/*
 * Abstract description of an EGL surface: the surface, which may be null, and its width and
 * height.
 */
package unnamed;

import android.opengl.EGLSurface;

import androidx.annotation.Nullable;

public abstract class EglSurfaceInfo {
    @Nullable public abstract EGLSurface getSurface();

    public abstract int getWidth();

    public abstract int getHeight();
}
