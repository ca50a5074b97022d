package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A source of remote configuration that SchedulerRunner asks for one fetch per request. The handler
 * runs the request's timeout on the main thread.
 */
public abstract class RemoteConfigSource {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void fetchAndActivate(AnalyticsConfig request);
}
