/*
 * Passes the platform MeasurementManager, looked up from the given context, to the base wrapper.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

public final class MeasurementManagerWrapper extends MeasurementManagerBase {
    public MeasurementManagerWrapper(Context context) {
        super(getMeasurementManager(context));
    }

    private static MeasurementManager getMeasurementManager(Context context) {
        // getSystemService returns null where the service is unavailable, and that null is passed
        // to the base unchanged.
        Object systemService = context.getSystemService(MeasurementManager.class);
        return (MeasurementManager) systemService;
    }
}
