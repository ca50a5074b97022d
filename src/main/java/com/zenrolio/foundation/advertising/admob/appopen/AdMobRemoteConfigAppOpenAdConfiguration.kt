/*
 * Lets the app-open ad unit id change at runtime. Construction loads the last cached id from
 * PreferenceStore3, then schedules a remote config fetch whose result replaces both the in-memory
 * id and the cache, and logs a complete, error or timeout event. Ad units from createAdUnit read
 * the current id on every getAdUnitId call, so a fetch that finishes after a unit is created still
 * changes the id that unit reports. A null or blank id falls back to the constructor id.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import kotlin.time.Duration.Companion.seconds
import unnamed.DefaultAnalytics
import unnamed.Analytics
import unnamed.FullScreenAd
import unnamed.PreferenceStore3
import unnamed.RemoteConfigClient
import unnamed.SchedulerRunner

public class AdMobRemoteConfigAppOpenAdConfiguration(
    private val adUnitId: String,
    timeoutSeconds: Int = 60,
    delaySeconds: Int = 0,
    key: String = "appopen_id"
) : AdMobAppOpenAdConfiguration(adUnitId, timeoutSeconds, delaySeconds) {

    /**
     * May be null or blank, whether it comes from the cache or from remote config; getAdUnitId
     * then uses adUnitId instead.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(key, adUnitId)

    init {
        val store = PreferenceStore3()
        updatedAdUnitId = store.getString(key)
        // Fetch the ad unit id from remote config and cache it for the next launch
        SchedulerRunner(RemoteConfigClient()).apply {
            delayMillis = 30.seconds.inWholeMilliseconds
            primaryListener = unnamed.VersionComponentSource { reader ->
                val remoteAdUnitId = reader.readString(key)
                // The remote value is both assigned and stored, so the next launch starts from it
                // before its own fetch completes.
                updatedAdUnitId = remoteAdUnitId
                store.putString(key, remoteAdUnitId)
                val event = RemoteConfigEvents.fetchComplete(key, remoteAdUnitId)
                // Use the registered logger, or lazily create the default one
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }
            secondaryListener = unnamed.FailureCallback { _ ->
                val event = RemoteConfigEvents.fetchError(key)
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }
            errorHandler = Runnable {
                val event = RemoteConfigEvents.fetchTimeout(key)
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }
        }.dispatch()
    }

    override fun createAdUnit(): FullScreenAd {
        return object : AdMobAppOpenAdUnit() {
            /**
             * Example: with a cached "" and no fetch yet, takeIf yields null, so the constructor
             * adUnitId is returned.
             */
            override fun getAdUnitId() = updatedAdUnitId.takeIf {
                it.isNullOrBlank().not()
            } ?: adUnitId
        }
    }
}
