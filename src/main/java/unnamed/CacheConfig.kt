/*
 * Holds cache settings and builds a default from a builder whose values are fixed: a 300-second
 * timeout, storage from the factory and the debug flag.
 */
package unnamed

import com.zenrolio.foundation.android.debug.DebugMode
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CacheConfig(
    val timeout: Duration,
    val store: CacheStore,
    val debugBuild: Boolean,
    val enabled: Boolean
) {
    class Builder {
        val timeout: Duration = 300.toDuration(DurationUnit.SECONDS)
        val storage: CacheStorage = CacheStorageFactory.create()
        val debugBuild: Boolean = DebugMode.isEnabled()
        val enabled: Boolean = true
        val reportErrors: Boolean = true
    }

    companion object {
        val DEFAULT =
            Builder().run {
                CacheConfig(
                    timeout,
                    storage,
                    debugBuild,
                    if (debugBuild) {
                        false
                    } else {
                        enabled
                    }
                )
            }
    }
}
