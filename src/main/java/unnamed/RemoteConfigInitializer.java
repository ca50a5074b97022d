/*
 * Configures Firebase Remote Config settings by setting the minimum fetch interval. The interval
 * depends on whether DebugMenu reports itself enabled. The function returns Unit so it can serve
 * as a Kotlin settings-builder lambda.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigInitializer implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public Unit invoke(FirebaseRemoteConfigSettings.Builder settings) {
        long fetchIntervalSeconds;
        // Debug builds fetch every few seconds, release builds once a day.
        if (DebugMenu.isEnabled()) {
            fetchIntervalSeconds = 5L;
        } else {
            // 24 hours converts to 86400 seconds.
            fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(24);
        }
        settings.setMinimumFetchIntervalInSeconds(fetchIntervalSeconds);
        return Unit.INSTANCE;
    }
}
