package unnamed

import android.app.Activity
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The ad providers' start-up steps, in the order the initializers registered them, and what each
 * provider declared: forced (consent) flags and the packages its SDK starts activities from.
 */
object ProviderRegistry {
    const val TAG = "AdProviders"

    /** Each step with its async flag: an async step is started and not waited for. */
    @JvmField
    val initializers = ArrayList<Pair<AdProvider, Boolean>>()

    /** Callbacks that wait for the providers; run once start-up has finished. */
    @JvmField
    var pending = LinkedList<() -> Unit>()

    /** Whether the user consented to personalised ads; handed to every step as force. */
    @JvmField
    var personalizedAds = false

    @JvmField
    val forced = HashMap<Class<*>, Boolean>()

    @JvmField
    val providerPackages = HashMap<Class<*>, Array<String>>()

    @JvmStatic
    fun addInitializer(async: Boolean, provider: AdProvider) {
        initializers.add(provider to async)
    }

    @JvmStatic
    fun setForced(configuration: Class<*>, force: Boolean) {
        forced[configuration] = force
    }

    @JvmStatic
    fun registerPackages(configuration: Class<*>, packages: Array<String>) {
        providerPackages[configuration] = packages
    }

    suspend fun initializeProvider(provider: AdProvider, async: Boolean, activity: Activity) {
        if (async) {
            GlobalScope.launch(Dispatchers.Main) { provider.initialize(activity, personalizedAds) }
        } else {
            provider.initialize(activity, personalizedAds)
        }
    }

    /** The bucket an initialisation time falls into, for the analytics event. */
    @JvmStatic
    fun formatTimeRange(ms: Long): String = when {
        ms < 100 -> "0-100ms"
        ms < 500 -> "100-500ms"
        ms < 1000 -> "500-1000ms"
        ms < 3000 -> "1-3s"
        ms < 10000 -> "3-10s"
        else -> "10s+"
    }
}
