/*
 * A zero-argument function that returns whatever CrashlyticsWorkers.Companion.c() yields on each
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

public final class CrashlyticsWorkersFactory implements Function0 {
    @Override
    public final Object invoke() {
        return CrashlyticsWorkers.Companion.c();
    }
}
