package unnamed;

import android.util.Size;

import java.util.ArrayList;

/**
 * Contract for finding a camera resolution profile by output size or by target config, and for
 * listing the supported sizes, each under a given dynamic range.
 */
public interface CameraResolutionProvider {

    /**
     * Shared fallback whose lookups always return null and whose size list is a new empty list on
     * every call.
     */
    static final NoOpResolutionProvider EMPTY = new NoOpResolutionProvider();

    ResolutionProfile getOutputSize(Size size, DynamicRange dynamicRange);

    ResolutionProfile getTargetSize(TargetConfig targetConfig, DynamicRange dynamicRange);

    ArrayList getSupportedSizes(DynamicRange dynamicRange);

    class NoOpResolutionProvider implements CameraResolutionProvider {
        @Override
        public final ArrayList getSupportedSizes(DynamicRange dynamicRange) {
            return new ArrayList<>();
        }

        @Override
        public final ResolutionProfile getTargetSize(final TargetConfig targetConfig, DynamicRange dynamicRange) {
            return null;
        }

        @Override
        public final ResolutionProfile getOutputSize(Size outputSize, DynamicRange dynamicRange) {
            return null;
        }
    }

}
