/*
 * Consumer that, when an output group arrives, closes the surface output and detaches its Surface
 * from the processor's renderer. The Surface is unregistered only if the processor still maps the
 * output to one, and the renderer's initialized flag and GL thread go through GlChecks first.
 */
package unnamed;

import android.view.Surface;

import java.io.Closeable;

public final class SurfaceReleaseConsumer implements ValueConsumer {
    public final OutputSurfaceProcessor processor;
    public final SurfaceOutput surfaceOutput;

    public SurfaceReleaseConsumer(OutputSurfaceProcessor outputSurfaceProcessor, SurfaceOutput surfaceOutput) {
        this.processor = outputSurfaceProcessor;
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final void accept(Object value) {
        try {
            // A value of another type throws ClassCastException, which is rethrown below like any
            // other failure.
            SurfaceOutput.OutputGroup outputGroup = (SurfaceOutput.OutputGroup) value;
            Closeable closeable = surfaceOutput;
            closeable.close();
            OutputSurfaceProcessor processor = this.processor;
            Surface surface = (Surface) processor.outputSurfaces.remove(closeable);
            if (surface != null) {
                GlRenderer renderer = processor.renderer;
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                renderer.unregisterSurface(surface, true);
            }
        } catch (Throwable e) {
            // Checked exceptions, such as an IOException from close, leave through
            // rethrowUnchecked without being wrapped.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
