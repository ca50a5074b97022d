/*
 * Turns a provided Surface into a ProvidedSurfaceOutput for one output surface of a stream edge,
 * as an asynchronous step that returns a future. It acquires the output surface, builds the output
 * at the resolution in the edge's spec, registers a task on the output surface that runs when the
 * output's close future completes, and links the output as the surface's consumer.
 */
package unnamed;

import java.util.function.Consumer;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureSurfaceApplier implements AsyncTransform {
    public final StreamEdge edge;
    public final StreamEdge.OutputSurface outputSurface;
    public final int targets;
    public final InputDescriptor inputInfo;
    public final hp3.a outputOptions;

    public CaptureSurfaceApplier(StreamEdge edge, StreamEdge.OutputSurface outputSurface, int targets, InputDescriptor inputInfo, hp3.a outputOptions) {
        this.edge = edge;
        this.outputSurface = outputSurface;
        this.targets = targets;
        this.inputInfo = inputInfo;
        this.outputOptions = outputOptions;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        StreamEdge.OutputSurface outputSurface = this.outputSurface;
        Surface surface = (Surface) obj;
        StreamEdge edge = this.edge;
        try {
            // If the output surface is already closed, the exception is returned inside the future
            // and no output is built.
            outputSurface.acquire();
        } catch (DeferrableSurface.SurfaceClosedException e) {
            return new yx1.a<>(e);
        }
        Size size = edge.spec.getResolution();
        ProvidedSurfaceOutput surfaceOutput = new ProvidedSurfaceOutput(surface, this.targets, size, this.inputInfo, this.outputOptions);
        surfaceOutput.closeFuture.addListener(new TaskRunnable5(outputSurface, 3), EventTypeFormatter.getExecutor());
        wx2.g(outputSurface.consumer == null, "Consumer can only be linked once.");
        // The output becomes this surface's consumer only after the close listener is registered,
        // so a consumer that is later closed always has its completion task in place.
        outputSurface.consumer = surfaceOutput;
        return FutureHelpers.immediate(surfaceOutput);
    }
}
