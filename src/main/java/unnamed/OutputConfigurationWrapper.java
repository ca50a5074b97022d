/*
 * Adapts a camera2 OutputConfiguration to the base output-configuration type. It stores the
 * configuration inside a holder as the base's impl. The holder carries a generation counter, which
 * counts toward equality and hashing. Calls that need the platform object fetch it through
 * getOutputConfiguration.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

public class OutputConfigurationWrapper extends BaseOutputConfiguration {
    public OutputConfigurationWrapper(int surfaceGroupId, Surface surface) {
        super(new OutputConfigurationHolder(new OutputConfiguration(surfaceGroupId, surface)));
    }

    /**
     * Pairs the platform configuration with a generation, so two holders with the same
     * configuration but different generations are not equal.
     */
    public static final class OutputConfigurationHolder {
        public OutputConfigurationHolder(OutputConfiguration outputConfiguration) {
            configuration = outputConfiguration;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof OutputConfigurationHolder)) {
                return false;
            }
            OutputConfigurationHolder other = (OutputConfigurationHolder) obj;
            return Objects.equals(configuration, other.configuration) && generation == other.generation;
        }

        @Override
        public final int hashCode() {
            // The generation is folded like Long.hashCode. With generation 1 and configuration
            // hash h, the result is 1 ^ (31 * (h ^ 0x1f)).
            int hash = configuration.hashCode() ^ 0x1f;
            long longv = generation;
            return ((int) (longv ^ (longv >>> 32))) ^ ((hash << 5) - hash);
        }

        public final OutputConfiguration configuration;
        /**
         * Starts at 1 and changes only through setGeneration.
         */
        public long generation = 1L;
    }

    @Override
    public void setGeneration(long generation) {
        ((OutputConfigurationHolder) impl).generation = generation;
    }

    @Override
    public final String getPhysicalCameraId() {
        return null;
    }

    @Override
    public final void setPhysicalCameraId(String cameraId) {
        ((OutputConfiguration) getOutputConfiguration()).setPhysicalCameraId(cameraId);
    }

    /**
     * Checks.checkArgument guards that impl is a holder before casting. An instance built through
     * the Object constructor with something else fails here.
     */
    @Override
    public Object getOutputConfiguration() {
        Object obj = impl;
        Checks.checkArgument(obj instanceof OutputConfigurationHolder);
        return ((OutputConfigurationHolder) obj).configuration;
    }

    /**
     * Stores any object as impl. Only a holder works with getOutputConfiguration and
     * setGeneration.
     */
    public OutputConfigurationWrapper(Object output) {
        super(output);
    }
}
