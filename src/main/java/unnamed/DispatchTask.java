/*
 * Runnable that picks one action by kind and casts target and argument to the types that action
 * needs. Kind 0 hands an AdPlacement a new completer, failing the old one, and when enabled
 * schedules a session update whose completion is observed on the placement's callback executor.
 * Kinds 1 to 5 forward a capture-queue-empty event, deliver a stored result to a callback, call
 * into D5, queue a snapshot, or release a latch for the current token. Any other kind forwards a
 * map to rc. A kind paired with the wrong target type throws ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.CameraControl;

import com.inmobi.media.D5;

import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                AdPlacement adPlacement = (AdPlacement) target;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) argument;
                // Set before anything else and cleared only on the enabled path, after scheduling,
                // so a disabled placement keeps pendingUpdate true.
                adPlacement.pendingUpdate = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                FutureAdapter.Completer<Void> completer2 = adPlacement.completer;
                // An earlier caller still waiting is failed with OperationCanceledException before
                // its completer is replaced, so it is not left pending forever.
                if (completer2 != null) {
                    completer2.setException(operationCanceledException);
                    adPlacement.completer = null;
                }
                adPlacement.completer = completer;
                if (adPlacement.enabled) {
                    CaptureResults captureResults = adPlacement.results;
                    FutureAdapter.Completer newCompleter = new FutureAdapter.Completer<>();
                    FutureAdapter.SettableFuture settableFuture = new FutureAdapter.SettableFuture<>(newCompleter);
                    // The completer and future point at each other; the link is made before
                    // submitting so the task can complete this future.
                    newCompleter.future = settableFuture;
                    newCompleter.tag = CrashReporter.class;
                    try {
                        captureResults.executor.execute(new UpdateSessionTask(0, captureResults, newCompleter));
                        // The tag becomes the operation name only once execute returns; if execute
                        // throws, the future is failed with that exception instead.
                        newCompleter.tag = "updateSessionConfigAsync";
                    } catch (Exception e) {
                        settableFuture.setException(e);
                    }
                    // The listener runs on the placement's callbackExecutor once the update future
                    // completes, whatever the outcome.
                    FutureUtils.toFuture(settableFuture).addListener(new ListenerTask(adPlacement, 0), adPlacement.callbackExecutor);
                    adPlacement.pendingUpdate = false;
                    return;
                }
                return;
            case 1:
                CaptureCallbacks.Callback callback = (CaptureCallbacks.Callback) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) argument;
                callback.listener.onCaptureQueueEmpty(cameraCaptureSession);
                return;
            case 2:
                PendingResult pendingResult = (PendingResult) target;
                ResultHandler.ResultCallback resultCallback = (ResultHandler.ResultCallback) argument;
                try {
                    // Keeps the checked exceptions below catchable.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    resultCallback.onSuccess(pendingResult.result.value);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    // Either checked exception is reported through onError, so the callback always
                    // gets exactly one of onSuccess or onError.
                    resultCallback.onError(e);
                    return;
                }
            case 3:
                D5.b((D5) target, (String) argument);
                return;
            case 4:
                QueueOwner queueOwner = (QueueOwner) target;
                PendingSnapshot pendingSnapshot = (PendingSnapshot) argument;
                // Snapshots are appended, so they keep the order in which these tasks run.
                queueOwner.pendingSnapshots.add(pendingSnapshot);
                return;
            case 5:
                TaskOwner taskOwner = (TaskOwner) target;
                Token token = (Token) argument;
                Latch latch = taskOwner.latch;
                ThreadChecker.check();
                // The latch is released only when the token still matches the owner's current one;
                // a stale token does nothing.
                if (token == taskOwner.currentToken()) {
                    latch.release();
                    return;
                }
                return;
            default:
                com.inmobi.media.rc.b((com.inmobi.media.rc) target, (Map) argument);
                return;
        }
    }
}
