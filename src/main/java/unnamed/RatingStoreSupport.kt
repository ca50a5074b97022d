package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** What the user chose on the rating screen, as stored under RATING_USER_CHOICE. */
enum class RatingUserChoice(val value: Int) {
    RATE_APP(1),
    FEEDBACK(2),
}

/** Published when the rating screen closes after a rating. */
object RatingScreenClosed

/**
 * Hands rating results to whoever listens (e.g. the screen that showed the rating prompt).
 */
object RatingResultNotifier {
    private val listeners = mutableListOf<(Any) -> Unit>()

    @JvmStatic
    fun subscribe(listener: (Any) -> Unit) {
        listeners += listener
    }

    @JvmStatic
    fun publish(result: Any) {
        listeners.toList().forEach { it(result) }
    }
}

/** Marks the process while the user is away in the store. */
class ProcessMonitor {
    companion object {
        @JvmStatic
        var instance: ProcessMonitor? = null
    }
}

object RatingAnalyticsEvents {
    /** The event sent when the user comes back from the store. */
    @JvmStatic
    fun createStoreReturnEvent(rating: Int, storeTime: Long): AnalyticsEvent =
        AnalyticsEvent(
            "RatingEmpowerReturnAfterStoreOpen",
            arrayOf(KeyValue("rating", rating.toString()), KeyValue("time", storeTime.toString())),
        )
}

/** Runs onStart the first time the lifecycle reaches STARTED, then stops observing. */
fun Lifecycle.addLifecycleCallbacks(onStart: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            removeObserver(this)
            onStart()
        }
    })
}
