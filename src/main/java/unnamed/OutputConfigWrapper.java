/*
 * Wraps a platform camera OutputConfiguration, either built from a surface group id and a surface
 * or supplied directly, and forwards the stream use case, dynamic range profile and mirror mode
 * settings to it.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class OutputConfigWrapper extends OutputConfigurationWrapper {
    public OutputConfigWrapper(int surfaceGroupId, Surface surface) {
        super(new OutputConfiguration(surfaceGroupId, surface));
    }

    @Override
    public final Object getOutputConfiguration() {
        Object configObj = this.mObject;
        // The check fails when the wrapped object is not an OutputConfiguration, because the
        // second constructor accepts any object.
        Preconditions.checkArgument(configObj instanceof OutputConfiguration);
        return configObj;
    }

    @Override
    public final void setStreamUseCase2(long streamUseCase) {
        // A value of -1 means no stream use case, so the configuration is left untouched.
        if (streamUseCase == -1) {
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(streamUseCase);
    }

    @Override
    public final void setDynamicRangeProfile2(long profile) {
        ((OutputConfiguration) getOutputConfiguration()).setDynamicRangeProfile(profile);
    }

    @Override
    public final void setMirrorMode2(int mirrorMode) {
        ((OutputConfiguration) getOutputConfiguration()).setMirrorMode(mirrorMode);
    }

    public OutputConfigWrapper(Object configuration) {
        super(configuration);
    }
}
