/*
 * Implements ActivityLifecycleListener2 with no state. INSTANCE is created eagerly when the class
 * loads, so sharing it between callers cannot carry data from one caller to another.
 */
package unnamed;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * Shared instance. Both lifecycle callbacks do nothing.
 */
public final class NetworkAddressUtils implements ActivityLifecycleListener2 {
    public static final NetworkAddressUtils INSTANCE = new NetworkAddressUtils();

    @Override // unnamed.ActivityLifecycleListener2
    public void onBeforeShow(BaseApplication baseApplication) {
    }

    @Override // unnamed.ActivityLifecycleListener2
    public void onAfterShow(BaseApplication baseApplication) {
    }
}
