/*
 * An async step that runs once the previous Void future completes. It closes the resource, then
 * tells the listener it was released, and returns the resource's own release future so the chain
 * waits on that.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CloseAndReleaseFunction implements AsyncTransform {
    public final ReleasableResource resource;
    public final ReleaseListener lifecycle;

    public CloseAndReleaseFunction(ReleasableResource resource, ReleaseListener lifecycle) {
        this.resource = resource;
        this.lifecycle = lifecycle;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input carries no data; the cast only checks that the value is Void or null.
        Void voidValue = (Void) obj;
        resource.close();
        lifecycle.onReleased();
        return resource.release();
    }
}
