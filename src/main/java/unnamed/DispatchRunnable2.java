/*
 * Runs one deferred task on target with argument, chosen by kind; both objects are cast without
 * checks, so each kind needs the matching types or run throws ClassCastException. Kind 0 detaches
 * camera use cases and then updates or closes the camera; kind 1 obtains and registers an output
 * surface; kind 2 relays an encoder output-format change to the encoder callback through its
 * executor; kind 3 hands a surface result to a consumer; kind 4 passes an image to a listener. No
 * state is kept between runs, and all three fields are final.
 */
package unnamed;

import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Range;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): 0 to 4 have their own code, and any other value, negatives
     * included, reaches the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Second input, e.g. the use-case list for kind 0, a MediaFormat for kind 2, or a String for
     * the default branch.
     */
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Detaches the given use cases; closes the camera once none remain attached.
                    CameraImpl camera = (CameraImpl) target;
                    ArrayList useCases = (ArrayList) argument;
                    ArrayList detachedIds = new ArrayList<>();
                    int size = useCases.size();
                    boolean z = false;
                    int previewDetached = 0;
                    int index = 0;
                    // Use cases failing the attachState.d check are skipped, so they are neither
                    // removed, logged nor counted as detached.
                    while (index < size) {
                        Object o = useCases.get(index);
                        index++;
                        CameraImpl.UseCaseInfo info = (CameraImpl.UseCaseInfo) o;
                        if (camera.attachState.d(info.getUseCaseId())) {
                            androidx.camera.core.impl.y attachState = camera.attachState;
                            String id = info.getUseCaseId();
                            attachState.b.remove(id);
                            detachedIds.add(info.getUseCaseId());
                            // previewDetached is an int used as a flag, set to 1 once any detached
                            // use case has type PreviewUseCase.
                            if (info.getUseCaseType() == PreviewUseCase.class) {
                                previewDetached = 1;
                            }
                        }
                    }
                    // When nothing was actually detached, none of the updates below run, so a list
                    // of unattached use cases changes no state.
                    if (!detachedIds.isEmpty()) {
                        camera.debugLog("Use cases [" + TextUtils.join(", ", detachedIds) + "] now DETACHED for camera", null);
                        // The preview config is cleared before refreshSessionConfig, so the
                        // refresh already sees it gone.
                        if (previewDetached != 0) {
                            camera.cameraControl.previewControl.config = null;
                        }
                        camera.refreshSessionConfig();
                        // With attachState.c empty, capture control is disabled instead of
                        // refreshing the repeating state.
                        if (camera.attachState.c().isEmpty()) {
                            camera.cameraControl.captureControl.enabled = false;
                        } else {
                            camera.refreshRepeatingState();
                        }
                        // With attachState.b empty, the control state and capture session are
                        // reset, control is deactivated and a fresh capture session is created
                        // before the state-dependent close logic.
                        if (camera.attachState.b().isEmpty()) {
                            camera.cameraControl.clearState();
                            camera.resetCaptureSession();
                            camera.cameraControl.setActive(false);
                            camera.captureSession = camera.createCaptureSession();
                            CameraImpl.InternalState closingState = CameraImpl.InternalState.CLOSING;
                            camera.debugLog("Closing camera.", null);
                            switch (camera.state.ordinal()) {
                                case 3:
                                    // z is still false here, so the check passes only when
                                    // cameraDevice is null, and only then does the state move to
                                    // INITIALIZED.
                                    Preconditions.checkState(camera.cameraDevice == null ? true : z, null);
                                    camera.setState(CameraImpl.InternalState.INITIALIZED);
                                    break;
                                case 5:
                                case 6:
                                case 7:
                                    // z becomes true when reopenScheduler.cancel() returns true,
                                    // or when it returns false but a pending retry exists that is
                                    // not cancelled; e.g. cancel() false with a live pending retry
                                    // still gives z true.
                                    if (!camera.reopenScheduler.cancel()) {
                                        CameraImpl.RetryTracker.PendingRetry pending = camera.retryTracker.pending;
                                        if (pending != null && !pending.cancelled.get()) {
                                            z = true;
                                        }
                                    } else {
                                        z = true;
                                    }
                                    camera.retryTracker.reset();
                                    camera.setState(closingState);
                                    // Closing finishes at once only when z is true, and then
                                    // pendingReleases must already be empty; otherwise the camera
                                    // just stays CLOSING.
                                    if (z) {
                                        Preconditions.checkState(camera.pendingReleases.isEmpty(), null);
                                        camera.finishClosing();
                                    }
                                    break;
                                case 8:
                                case 9:
                                    // For ordinals 8 and 9, the state becomes CLOSING before
                                    // closeCamera is called.
                                    camera.setState(closingState);
                                    camera.closeCamera();
                                    break;
                                default:
                                    camera.debugLog("close() ignored due to being in state: " + camera.state, null);
                                    break;
                            }
                        } else {
                            // While use cases remain attached, the attached config is refreshed
                            // and the capture session reset; a new session is opened only if the
                            // camera is OPENED.
                            camera.refreshAttachedConfig();
                            camera.resetCaptureSession();
                            if (camera.state == CameraImpl.InternalState.OPENED) {
                                camera.openCaptureSession();
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    OutputSurfaceProcessor processor = (OutputSurfaceProcessor) target;
                    OutputTarget output = (OutputTarget) argument;
                    // The close listener is built from this processor and output, and the surface
                    // is registered with the renderer before it is stored in outputSurfaces under
                    // its output.
                    Surface surface = output.getSurface(processor.executor, new OutputCloseListener(processor, output));
                    processor.renderer.registerOutputSurface(surface);
                    processor.outputSurfaces.put(output, surface);
                    return;
                }
            case 2:
                {
                    CodecEncoder.CodecCallback callback = (CodecEncoder.CodecCallback) target;
                    MediaFormat mediaFormat = (MediaFormat) argument;
                    boolean codecReset = callback.codecReset;
                    CodecEncoder encoder = callback.outer;
                    // A format change that arrives after a codec reset is only logged and never
                    // reaches the encoder callback.
                    if (codecReset) {
                        Logger3.warn(encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
                    } else {
                        // Ordinals 0, 7 and 8 drop the change silently, 1 to 6 post it, and any
                        // other ordinal goes to StateErrors.unknownState.
                        switch (encoder.state.ordinal()) {
                            case 0:
                            case 7:
                            case 8:
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                {
                                    EncoderCallback encoderCallback;
                                    Executor executor;
                                    // Callback and executor are read together under the encoder
                                    // lock, but the task is posted only after the lock is
                                    // released.
                                    synchronized (callback.outer.lock) {
                                        CodecEncoder current = callback.outer;
                                        encoderCallback = current.encoderCallback;
                                        executor = current.callbackExecutor;
                                    }
                                    try {
                                        executor.execute(new FormatChangedTask(encoderCallback, mediaFormat));
                                        break;
                                    } catch (RejectedExecutionException e) {
                                        Logger3.error(callback.outer.tag, "Unable to post to the supplied executor.", e);
                                        break;
                                    }
                                }
                            default:
                                StateErrors.unknownState(callback.outer.state, "Unknown state: ");
                                break;
                        }
                    }
                    return;
                }
            case 3:
                {
                    ValueConsumer valueConsumer = (ValueConsumer) target;
                    Surface surface = (Surface) argument;
                    Range<Integer> range = CaptureDefaults.DEFAULT_RANGE;
                    // The surface is wrapped in a SurfaceResult built with the constant 4 and
                    // passed straight to the consumer.
                    valueConsumer.accept(new SurfaceResult(4, surface));
                    return;
                }
            case 4:
                {
                    ImageForwarder forwarder = (ImageForwarder) target;
                    androidx.camera.core.d image = (androidx.camera.core.d) argument;
                    // The listener is read from the forwarder at run time; a null listener or
                    // image throws NullPointerException before onImage is called.
                    ImageSource.ImageListener listener = forwarder.getListener();
                    Objects.requireNonNull(listener);
                    Objects.requireNonNull(image);
                    listener.onImage(image);
                    return;
                }
            default:
                // Any other kind passes target as com.inmobi.media.k and argument as a String to
                // com.inmobi.media.f1.b.
                com.inmobi.media.f1.b((com.inmobi.media.k) target, (String) argument);
                return;
        }
    }
}
