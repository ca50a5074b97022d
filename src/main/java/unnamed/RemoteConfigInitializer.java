package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.zenrolio.foundation.android.debug.DebugConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigInitializer implements Function1 {
    /**
     * The argument must be a FirebaseRemoteConfigSettings.Builder. It is changed in place, and
     * Unit is returned.
     */
    public Object invoke(Object obj) {
        long j;
        // Debug builds fetch every few seconds, release builds once a day.
        if (DebugConfig.isEnabled()) {
            Duration.Companion companion = Duration.Companion;
            DurationUnit durationUnit = DurationUnit.SECONDS;
            // 5 seconds.
            j = Duration.j(DurationKt.toDuration(5, durationUnit), durationUnit);
        } else {
            // 24 hours converts to 86400 seconds.
            j = Duration.j(DurationKt.toDuration(24, DurationUnit.HOURS), DurationUnit.SECONDS);
        }
        ((FirebaseRemoteConfigSettings.Builder) obj).setMinimumFetchIntervalInSeconds(j);
        return Unit.INSTANCE;
    }
}
