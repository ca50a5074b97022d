/*
 * Builds the video encoder for a session from the requested stream spec and reports the outcome
 * through a completer. Encoder settings come from the resolved mime info, using a profile-based
 * resolver when a compatible profile exists and a default one otherwise. The encoder is then
 * created on the session's executor and, if its input is a surface, a listener is registered on
 * the session's callback executor to carry the completer onward.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import androidx.camera.video.internal.encoder.InvalidConfigException;

/**
 * Creates the video encoder of a {@link VideoEncoderSession} and connects its surface input
 * once a completer is attached.
 */
public final class ConfigureVideoEncoderCallback implements CaptureCallbacks.Resolver {

    public final VideoEncoderSession session;
    public final EncoderConfigProvider encoderConfigProvider;
    public final SurfaceFactory surfaceFactory;
    public final StreamHost streamHost;
    public final VideoStreamSpec videoSpec;

    public ConfigureVideoEncoderCallback(VideoEncoderSession session,
            VideoStreamSpec videoSpec,
            EncoderConfigProvider encoderConfigProvider,
            SurfaceFactory surfaceFactory,
            StreamHost streamHost) {
        this.session = session;
        this.videoSpec = videoSpec;
        this.encoderConfigProvider = encoderConfigProvider;
        this.surfaceFactory = surfaceFactory;
        this.streamHost = streamHost;
    }

    /**
     * Returns only a label naming the session; the real result arrives through the completer,
     * which is failed here on a non-surface input or an invalid config and otherwise handed to the
     * surface listener.
     */
    @Override
    public final Object attachCompleter(final CaptureCallbacks.Completer completer) {
        final VideoEncoderSession session = this.session;
        final VideoStreamSpec videoSpec = this.videoSpec;
        final DynamicRangeInfo dynamicRange = videoSpec.dynamicRange;
        final StreamHost host = this.streamHost;
        final MimeInfo mimeInfo = MimeResolver.resolveMimeInfo(host, dynamicRange,
                surfaceFactory);
        final SessionInfo sessionInfo = host.getSessionInfo();
        final Size resolution = videoSpec.resolution;
        final Range<Integer> frameRate = videoSpec.frameRate;
        final EncoderSettings encoder;
        final ProfileSet.VideoProfile compatibleVideoProfile = mimeInfo.compatibleProfile;
        final EncoderConfigProvider encoderConfigProvider = this.encoderConfigProvider;
        // Exceptions from either resolver are thrown outside the try block, so they leave this
        // method instead of failing the completer.
        if (compatibleVideoProfile != null) {
            encoder = (EncoderSettings) new ProfileEncoderSettingsResolver(mimeInfo.mimeType, encoderConfigProvider, sessionInfo, resolution,
                    compatibleVideoProfile, dynamicRange, frameRate).get();
        } else {
            encoder = (EncoderSettings) new DefaultEncoderSettingsResolver(mimeInfo.mimeType, encoderConfigProvider, sessionInfo, resolution,
                    dynamicRange, frameRate).get();
        }

        try {
            // The encoder is stored on the session before its input is checked, so it stays there
            // even when the completer is failed below.
            session.encoder =
                    new MediaEncoder(
                            session.executor, encoder);
            final CodecEncoder.Input input = session.encoder.input;
            if (!(input instanceof CodecEncoder.SurfaceInput)) {
                completer.fail(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
            } else {
                ((CodecEncoder.SurfaceInput) input).setSurfaceListener(session.callbackExecutor,
                        new SurfaceUpdateListener(
                                session,
                                completer,
                                videoSpec));
            }
        } catch (InvalidConfigException e) {
            Logger3.logError("VideoEncoderSession", "Unable to initialize video encoder.", e);
            completer.fail(e);
        }

        return "ConfigureVideoEncoderFuture " + session;
    }
}
