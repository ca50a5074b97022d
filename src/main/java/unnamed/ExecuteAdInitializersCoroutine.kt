package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.os.Build
import android.os.Process
import androidx.core.content.getSystemService
import com.zenrolio.foundation.android.BaseApplication
import java.util.LinkedList

/**
     * Executes a list of ad initializers one after another and tracks their initialization time.
     * After initialization completes, logs the timing information and runs the pending callbacks.
     * On Android P and above, kills the other running app processes first.
     *
     * @param initializers List of ad initializers, each paired with a flag
     * @param activity The current Android activity context
     * @param onInitialized Callback to be executed on the UI thread after initialization completes
     */
    suspend fun executeAdInitializers(initializers: List<Pair<AdProvider, Boolean>>, activity: Activity, onInitialized: () -> Unit) {
        // Only processes reported by runningAppProcesses are killed, and the current pid is
        // skipped. Any failure is ignored so that initialization still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val service = BaseApplication.getInstance().getSystemService<ActivityManager>()!!
                val processes = service.runningAppProcesses
                processes.map { it.pid }.filter { it != Process.myPid() }.forEach(Process::killProcess)
            } catch (e: Throwable) {}
        }
        // The timing starts after the process cleanup, so it covers only provider initialization.
        val start = System.currentTimeMillis()

        // Initialize the providers one after another

        for (pair in initializers) {
            // Providers are initialized in list order, each waiting for the one before it.
            ProviderRegistry.initializeProvider(pair.first, pair.second, activity)
        }

        // Calculate total initialization time
        val ms = System.currentTimeMillis() - start

        // Log analytics event with timing information
        val timeRange = Property("timeRange", ProviderRegistry.formatTimeRange(ms))
        val event = Event2("AdsInitialize", timeRange, Property("time", ms))
        // The first available logger is used. A DefaultEventLogger is created and stored only when
        // neither exists.
        val logger = Analytics.instance
            ?: Analytics.defaultInstance
            ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
        logger.logEvent(event)
        LogFactory.getLogger(ProviderRegistry.TAG).debug("Initialized providers in ${ms}ms")

        // Run and clear the pending callbacks
        val pendingCallbacks = ArrayList(ProviderRegistry.pending)
        // The list is swapped before the callbacks run. Callbacks queued while they run go into
        // the new list and are not run here.
        ProviderRegistry.pending = LinkedList()

        for (value in pendingCallbacks) {
            value.invoke()
        }

        // Execute callback on UI thread
        activity.runOnUiThread {
            // runOnUiThread runs this at once when already on the UI thread, and otherwise posts
            // it.
            onInitialized()
        }
    }
