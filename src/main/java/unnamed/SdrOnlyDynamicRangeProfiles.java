/*
 * Reports one fixed range set, a singleton of ly0.d, for every query; INSTANCE wraps an instance
 * in ry0.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class SdrOnlyDynamicRangeProfiles implements ry0.a {

    public static final ry0 INSTANCE =
            new ry0(new SdrOnlyDynamicRangeProfiles());

    public static final Set<ly0> SUPPORTED_RANGES =
            Collections.singleton(ly0.d);

    @Override
    public final Set<ly0> a() {
        return SUPPORTED_RANGES;
    }

    @Override
    public final DynamicRangeProfiles b() {
        // No DynamicRangeProfiles object is supplied.
        return null;
    }

    @Override
    public final Set<ly0> c(ly0 dynamicRange) {
        // The equality result and the message go to wx2.b before the same set is returned.
        wx2.b(
                ly0.d.equals(dynamicRange),
                "DynamicRange is not supported: " + dynamicRange);
        return SUPPORTED_RANGES;
    }
}
