/*
 * Reports whether a controller's supported ids include every given flag; a null controller counts
 * as supporting everything.
 */
package unnamed;

import java.util.ArrayList;

public final class FeatureFlagChecks {
    public static boolean hasAllFeatures(CameraCaptureController cameraCaptureController, int... flags)
    {
        if (cameraCaptureController == null) {
            return true;
        }

        // Boxes the flags into a list so containsAll can compare them with the supported
        // collection.
        ArrayList<Integer> featureList = new ArrayList<>(flags.length);
        for (int flag : flags) {
            featureList.add(flag);
        }

        return cameraCaptureController.getSupportedIds().containsAll(featureList);
    }
}
