package unnamed

import android.app.Activity

/**
 * One step of ad start-up, registered through [ProviderRegistry.addInitializer]. force carries
 * the user's consent to personalised ads.
 */
interface AdProvider {
    suspend fun initialize(activity: Activity, force: Boolean)
}
