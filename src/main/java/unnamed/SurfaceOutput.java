/*
 * Closeable contract for an output surface. It reports format and size, exchanges transform
 * matrices through float arrays, and hands out a Surface given an executor and a listener.
 * OutputConfig describes target, size, crop, rotation and mirroring; OutputGroup pairs an output
 * with a mode.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import java.io.Closeable;

public interface SurfaceOutput extends Closeable
{
    int getFormat();

    Size getSize();

    void getTransformMatrix(float[] matrix, float[] options);

    void updateTransformMatrix(float[] matrix, float[] options);

    Surface provideSurface(TaskExecutor executorService, ValueConsumer listener);

    abstract class OutputConfig
    {
        public abstract OutputTarget getTarget();

        public abstract Size getSize();

        public abstract Rect getCropRect();

        public abstract int getRotationDegrees();

        public abstract boolean isMirrored();
    }

    abstract class OutputGroup
    {
        public abstract SurfaceOutput getOutput();

        public abstract int getMode();
    }
}
