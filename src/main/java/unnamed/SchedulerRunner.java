/*
 * Sets up and starts one round of requests against a RemoteConfigSource host. Fields set before
 * dispatch() choose the listeners, the error handler and the delay. dispatch() bundles a clock
 * with primary, device, secondary and error requests into an AnalyticsConfig, and each of these
 * requests gets an executor backed by the main looper. The config is then handed to a delayed post
 * on the host's handler and to a task on the runner's own background thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SchedulerRunner {
    public final Clock clock;
    /**
     * Delay before the host's handler runs DelayedRunnable; a value of 0 or less skips that post
     * entirely.
     */
    public long delayMillis;
    public Runnable errorHandler;
    public final ExecutorService executor;
    public final RemoteConfigSource host;
    public final HandlerExecutor mainThreadPoster;
    public VersionComponentSource primaryListener;
    public FailureCallback secondaryListener;

    public SchedulerRunner(RemoteConfigSource schedulerHost) {
        schedulerHost.getClass();
        this.host = schedulerHost;
        // A single-thread executor runs the background tasks of successive dispatches one at a
        // time, in submission order.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.getClass();
        this.executor = newSingleThreadExecutor;
        this.mainThreadPoster = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        // The default is 4 seconds.
        this.delayMillis = 4000L;
        this.clock = Clock.INSTANCE;
    }

    /**
     * The listener and handler fields are read at call time, so they must be set first; any that
     * are unset are passed into the requests as null.
     */
    public final void dispatch() {
        long j = this.delayMillis;
        VersionComponentSource versionComponentSource = this.primaryListener;
        FailureCallback failureCallback = this.secondaryListener;
        Runnable errorHandler = this.errorHandler;
        Clock clock2 = this.clock;
        clock2.getClass();
        Executor backgroundExecutor = this.executor;
        backgroundExecutor.getClass();
        HandlerExecutor handlerExecutor = this.mainThreadPoster;
        handlerExecutor.getClass();
        RemoteConfigSource schedulerHost = this.host;
        AnalyticsConfig c = new AnalyticsConfig(clock2, new PrimaryRequest(schedulerHost, handlerExecutor, versionComponentSource), new DeviceRequest(schedulerHost, handlerExecutor), new SecondaryRequest(schedulerHost, handlerExecutor, failureCallback), new ErrorRequest(handlerExecutor, errorHandler));
        // With the default 4000, DelayedRunnable runs on the host handler about 4 s later, while
        // TaskRunnable2 is queued on the background thread at once; both share the same config.
        if (j > 0L) {
            schedulerHost.handler.postDelayed(new DelayedRunnable(schedulerHost, c), j);
        }
        backgroundExecutor.execute(new TaskRunnable2(4, schedulerHost, c));
    }
}
