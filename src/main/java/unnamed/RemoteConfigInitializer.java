package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigInitializer implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    /**
     * The argument must be a FirebaseRemoteConfigSettings.Builder. It is changed in place, and
     * Unit is returned.
     */
    public Unit invoke(FirebaseRemoteConfigSettings.Builder obj) {
        long j;
        // Debug builds fetch every few seconds, release builds once a day.
        if (DebugMenu.isEnabled()) {
            // 5 seconds.
            j = 5L;
        } else {
            // 24 hours converts to 86400 seconds.
            j = TimeUnit.HOURS.toSeconds(24);
        }
        obj.setMinimumFetchIntervalInSeconds(j);
        return Unit.INSTANCE;
    }
}
