/*
 * Forwards to Resources.getValueForDensity, which fills outValue with the resource's value for the
 * given screen density.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ResourcesHelper {
    public static void loadDensityValue(Resources resources, int id, int density, TypedValue outValue, boolean resolveRefs) {
        resources.getValueForDensity(id, density, outValue, resolveRefs);
    }
}
