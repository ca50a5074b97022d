/*
 * Handles the outcome of submitting a capture request bundle. On failure it sends a CaptureError,
 * carrying the first request's id, to the controller's error events. It completes the state's
 * Completer on success, and on failure unless the bundle's lifecycle is already closed.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureRequestCallback implements ResultCallback2 {
    public final CaptureRequestState state;
    public final CaptureRequestBundle requests;

    public CaptureRequestCallback(CaptureRequestState p_requests, CaptureRequestBundle p_state) {
        state = p_requests;
        requests = p_state;
    }

    @Override
    public final void onFailure(Throwable e) {
        CaptureRequestBundle requestBundle = requests;
        // With a closed lifecycle the failure is dropped and the completer is left uncompleted.
        if (((CaptureLifecycle) requestBundle.lifecycle).closed) {
            return;
        }
        // The bundle must hold at least one item, since the error is keyed by the first item's id.
        int requestId = requestBundle.items.get(0).getId();
        // An ImageCaptureException is passed on unchanged; any other throwable is wrapped in one
        // with code 2 and kept as the cause.
        if (e instanceof ImageCaptureException) {
            ImageCaptureException ex = (ImageCaptureException) e;
            CaptureController controller = state.controller;
            CaptureError error = new CaptureError(requestId, ex);
            controller.getClass();
            ThreadChecker.checkThread();
            controller.events.errors.accept(error);
        } else {
            ImageCaptureException ex2 = new ImageCaptureException(2, "Failed to submit capture request", e);
            CaptureController controller2 = state.controller;
            CaptureError error2 = new CaptureError(requestId, ex2);
            controller2.getClass();
            ThreadChecker.checkThread();
            controller2.events.errors.accept(error2);
        }
        Completer completer = (Completer) state.completer;
        completer.complete();
    }

    @Override
    public final void onSuccess(Object p_result) {
        // The result carries no value and is ignored; success only completes the completer.
        Void ex = (Void) p_result;
        ((Completer) state.completer).complete();
    }
}
