/*
 * A Runnable that runs one of five deferred actions on its target, chosen by kind. Kind 0 finishes
 * a camera open-configure-close sequence and then acts on the controller's current state. Kinds 1
 * through 4 forward to a camera availability callback or to static methods of third-party SDK
 * classes.
 */
package unnamed;

import com.inmobi.media.O0;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraController controller = (CameraController) target;
                // Both flags are cleared before the state is read, so any follow-up triggered
                // below sees the sequence as finished.
                controller.openConfigInProgress = false;
                controller.closePending = false;
                controller.debugLog("OpenCameraConfigAndClose is done, state: " + controller.state, null);
                int ordinal = controller.state.ordinal();
                // Acts on the controller's state by ordinal. Ordinals 1 and 4 finish closing, 6
                // reopens or reports an error, and every other ordinal is only logged.
                switch (ordinal) {
                    case 1:
                    case 4:
                        boolean empty = controller.pendingCloses.isEmpty();
                        // finishClose may run only with no pending close requests; checkState
                        // enforces this before closing.
                        StateChecks.checkState(empty, null);
                        controller.finishClose();
                        return;
                    case 2:
                    case 3:
                    case 5:
                    default:
                        controller.debugLog("OpenCameraConfigAndClose finished while in state: " + controller.state, null);
                        return;
                    case 6:
                        // Ordinal 6 with error code 0 retries tryOpen(false); any non-zero code is
                        // logged in readable form and passed to the error handler instead.
                        int errorCode = controller.errorCode;
                        if (errorCode != 0) {
                            controller.debugLog("OpenCameraConfigAndClose in error: ".concat(CameraController.errorToString(errorCode)), null);
                            controller.errorHandler.handleError();
                            return;
                        } else {
                            controller.tryOpen(false);
                            return;
                        }
                }
            case 1:
                CameraManagerCompat.AvailabilityForwarder forwarder = (CameraManagerCompat.AvailabilityForwarder) target;
                // Kind 1 passes a priorities-changed event straight to the wrapped availability
                // callback.
                forwarder.callback.onCameraAccessPrioritiesChanged();
                return;
            case 2:
                InMobiUnifiedIdService.a((InMobiUserDataModel) target);
                return;
            case 3:
                O0.a((O0) target);
                return;
            default:
                com.inmobi.media.ya.b((com.inmobi.media.ya) target);
                return;
        }
    }
}
