/*
 * Camera configuration for stream sharing that wraps one options container. It answers each
 * interface method by delegating to helper classes or to the generic readers b, j and o, passing
 * this object. e() exposes the wrapped container. CAPTURE_TYPES declares the option key under
 * which a List of capture types is stored.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class StreamSharingConfig implements androidx.camera.core.impl.z<xl3>, androidx.camera.core.impl.q, bu3 {
    /**
     * Built once when the class loads, typed as List and identified by the string
     * camerax.core.streamSharing.captureTypes.
     */
    public static final androidx.camera.core.impl.c CAPTURE_TYPES = androidx.camera.core.impl.k.a.a(List.class,
            "camerax.core.streamSharing.captureTypes");
    /**
     * The only instance field. e() returns it unchanged, and the helpers receive this object
     * rather than the container itself.
     */
    public final androidx.camera.core.impl.t config;

    public StreamSharingConfig(androidx.camera.core.impl.t config) {
        this.config = config;
    }

    @Override
    public final androidx.camera.core.impl.a0.b A() {
        return CameraConfigUtils.getCaptureProcessor(this);
    }

    @Override
    public final int B() {
        return CameraConfigUtils.getMirrorMode(this);
    }

    @Override
    public final androidx.camera.core.impl.i C() {
        return CameraConfigUtils.getCaptureOptionUnpacker(this);
    }

    @Override
    public final String D() {
        return DebugHelpers.getStringOption(this);
    }

    /**
     * E and k are presence checks on fixed keys, q.l and p.k_2, using the same containsOption call
     * that g uses for any key.
     */
    @Override
    public final boolean E() {
        return CameraOptionsHelper.containsOption(this, androidx.camera.core.impl.q.l);
    }

    @Override
    public final int F() {
        return CameraConfigUtils2.getImageFormat(this);
    }

    @Override
    public final int G() {
        return CameraConfigUtils.getMaxCaptureCount(this);
    }

    /**
     * H, v and z read Size values and c reads a List, each through o with null as the fallback,
     * then cast the result.
     */
    @Override
    public final Size H() {
        return (Size) o(androidx.camera.core.impl.q.r, null);
    }

    @Override
    public final boolean I() {
        return CameraConfigUtils.isPreviewStabilizationEnabled(this);
    }

    @Override
    public final int J(int i) {
        return CameraConfigUtils2.getMaxImages(this, i);
    }

    @Override
    public final int K() {
        return CameraConfigUtils2.getTargetRotation(this);
    }

    @Override
    public final ly0 a() {
        return RatingScreenLauncher.getCameraOption(this);
    }

    @Override
    public final Object b(androidx.camera.core.impl.k.a option) {
        return CameraOptionsHelper.getOption(this, option);
    }

    @Override
    public final List c() {
        return (List) o(androidx.camera.core.impl.q.s, null);
    }

    /**
     * d and s read the same key, q.t. s passes null as the fallback through o, while d goes
     * through b with no fallback.
     */
    @Override
    public final ThemeConfig d() {
        return (ThemeConfig) b(androidx.camera.core.impl.q.t);
    }

    @Override
    public final androidx.camera.core.impl.k e() {
        return this.config;
    }

    /**
     * null is passed as the fallback frame-rate range.
     */
    @Override
    public final Range f() {
        return CameraConfigUtils.getTargetFrameRateRange(this, null);
    }

    @Override
    public final boolean g(androidx.camera.core.impl.k.a option) {
        return CameraOptionsHelper.containsOption(this, option);
    }

    /**
     * The Integer from b is unboxed, so a null result throws NullPointerException here.
     */
    @Override
    public final int h() {
        return (Integer) b(androidx.camera.core.impl.p.j);
    }

    @Override
    public final int i() {
        return CameraConfigUtils2.getSensorRotation(this);
    }

    @Override
    public final Object j(androidx.camera.core.impl.k.a option, androidx.camera.core.impl.k.b priority) {
        return CameraOptionsHelper.retrieveValueWithPriority(this, option, priority);
    }

    @Override
    public final boolean k() {
        return CameraOptionsHelper.containsOption(this, androidx.camera.core.impl.p.k_2);
    }

    @Override
    public final Set l() {
        return CameraOptionsHelper.listOptions(this);
    }

    @Override
    public final androidx.camera.core.impl.w m() {
        return CameraConfigUtils.getCameraCaptureCallbacks(this);
    }

    @Override
    public final int n() {
        return CameraConfigUtils.getTargetRotation(this);
    }

    /**
     * Two-argument reader behind H, c, s, v and z. Every call to it in this class passes null as
     * the default.
     */
    @Override
    public final Object o(androidx.camera.core.impl.k.a option, Object defaultValue) {
        return CameraOptionsHelper.insertValue(this, option, defaultValue);
    }

    @Override
    public final androidx.camera.core.impl.w.e p() {
        return CameraConfigUtils.getImageSizeSelector(this);
    }

    @Override
    public final boolean q() {
        return CameraConfigUtils.isVideoStabilizationEnabled(this);
    }

    @Override
    public final ArrayList r() {
        return CameraConfigUtils2.getSupportedResolutions(this);
    }

    @Override
    public final ThemeConfig s() {
        return (ThemeConfig) o(androidx.camera.core.impl.q.t, null);
    }

    @Override
    public final androidx.camera.core.impl.w t() {
        return CameraConfigUtils.getDefaultCaptureCallbacks(this);
    }

    @Override
    public final String u(String str) {
        return DebugHelpers.setStringOption(this, str);
    }

    @Override
    public final Size v() {
        return (Size) o(androidx.camera.core.impl.q.q_2, null);
    }

    @Override
    public final void w(OptionsBuilder optionsBuilder) {
        CameraOptionsHelper.applyConfig(this, optionsBuilder);
    }

    @Override
    public final androidx.camera.core.impl.k.b x(androidx.camera.core.impl.k.a option) {
        return CameraOptionsHelper.getOptionPriority(this, option);
    }

    @Override
    public final Set y(androidx.camera.core.impl.k.a option) {
        return CameraOptionsHelper.getPriorities(this, option);
    }

    @Override
    public final Size z() {
        return (Size) o(androidx.camera.core.impl.q.p_2, null);
    }
}
