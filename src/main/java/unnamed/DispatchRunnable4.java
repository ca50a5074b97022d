/*
 * A single Runnable that performs one of several deferred actions on a target object with an
 * argument, both captured at construction, and kind picks the action. Kinds 0 to 3 cast the pair
 * and hand it to the matching call, kind 4 applies a video source state change to a Recorder, kind
 * 5 reports a failure, and any other kind takes the default branch. The casts assume the caller
 * paired kind with matching types, so a mismatch throws ClassCastException when run.
 */
package unnamed;

import androidx.camera.view.PreviewView$a;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C0;
import com.inmobi.media.D1;
import com.inmobi.media.E0;
import com.inmobi.media.Xb;
import com.inmobi.media.g8;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 5 fall to the default case.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdMetaInfo adMetaInfo;
        int kind = this.kind;
        Object obj = this.argument;
        Object object = this.target;

        switch (kind) {
            case 0:
                E0 unit = (E0) object;
                C0.a(unit, (WeakReference) obj);
                return;

            case 1:
                D1 controller = (D1) object;
                adMetaInfo = (AdMetaInfo) obj;
                D1.z(controller, adMetaInfo);
                return;

            case 2:
                E0 source = (E0) object;
                Xb placementModel = (Xb) obj;
                E0.a(source, placementModel);
                return;

            case 3:
                PreviewView$a owner = (PreviewView$a) object;
                PreviewUpdate update = (PreviewUpdate) obj;
                // Hands the preview update to a member reached through the owner object.
                owner.this$0.o.a(update);
                return;

            case 4:
                Recorder recorder = (Recorder) object;
                VideoSource.State state = (VideoSource.State) obj;
                VideoSource.State oldState = recorder.videoSourceState;
                // The new state is stored before the comparison, so the recorder holds it even
                // when nothing changed.
                recorder.videoSourceState = state;

                if (oldState != state) {
                    Logger.debug("Recorder", "Video source has transitioned to state: " + state);

                    if (state == VideoSource.State.INACTIVE) {
                        // While a recording is in progress nothing more happens here; otherwise
                        // any pending reset is stopped before the inactive handling.
                        if (recorder.inProgressRecording == null) {
                            Recorder.ResetTask resetState = recorder.resetTask;
                            if (resetState != null) {
                                // The done flag means a reset task has its future cancelled at
                                // most once; cancel(false) does not interrupt a task that is
                                // already running.
                                if (!resetState.done) {
                                    resetState.done = true;
                                    Future<?> updateFuture = resetState.future;
                                    if (updateFuture != null) {
                                        updateFuture.cancel(false);
                                        resetState.future = null;
                                    }
                                }

                                recorder.resetTask = null;
                            }

                            recorder.handleSourceInactive();
                        }

                    } else if (state == VideoSource.State.ACTIVE_NON_STREAMING) {
                        Future<?> pendingTask = recorder.pendingFuture;
                        // cancel returns false if the pending task already finished or was
                        // cancelled, so the active record is finalized only when this call stopped
                        // it.
                        if (pendingTask != null && pendingTask.cancel(false)) {
                            RecordingEntry activeRecord = recorder.activeRecord;
                            if (activeRecord != null) {
                                Recorder.finalizeRecording(activeRecord);
                            }
                        }
                    }

                } else {
                    Logger.debug("Recorder", "Video source transitions to the same state: " + state);
                }

                return;

            case 5:
                FailureCallback failureCallbackHandler = (FailureCallback) object;
                Throwable error = (Throwable) obj;

                // A null handler makes this kind a no-op.
                if (failureCallbackHandler != null) {
                    failureCallbackHandler.onFailure(error);
                }

                return;

            default:
                g8 handler = (g8) object;
                adMetaInfo = (AdMetaInfo) obj;
                g8.x(handler, adMetaInfo);
                return;
        }
    }
}
