/*
 * Banner counterpart of the remote-config app-open configuration. Init loads the cached ad unit id
 * for key, then a delayed remote config fetch replaces both the in-memory id and the cache and
 * logs the outcome. id returns that id unless it is null or blank. createBannerAdView reads id
 * only once, so a banner built before the fetch completes keeps the id it was given.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.BannerAdView
import unnamed.DefaultAnalytics
import unnamed.Analytics
import unnamed.PreferenceStore3
import unnamed.RemoteConfigClient
import unnamed.SchedulerRunner

public class AdMobRemoteConfigBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
    private val collapsiblePlacement: AdMobBannerAdConfiguration.CollapsiblePlacement =
        AdMobBannerAdConfiguration.CollapsiblePlacement.NONE,
    override val adRefreshIntervalSeconds: Long = 30,
    key: String = "banner_id"
) : AdMobBannerAdConfiguration(adUnitId, autoRefresh, collapsiblePlacement, adRefreshIntervalSeconds) {

    /**
     * Null or blank values are allowed here; id filters them out.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(key, adUnitId)

    init {
        val store = PreferenceStore3()
        updatedAdUnitId = store.getString(key)
        // Fetch the ad unit id from remote config and cache it for the next launch
        SchedulerRunner(RemoteConfigClient()).apply {
            // The fetch is scheduled with a 30000 ms delay.
            delayMillis = 30.seconds.inWholeMilliseconds
            primaryListener = unnamed.VersionComponentSource { reader ->
                val remoteAdUnitId = reader.readString(key)
                updatedAdUnitId = remoteAdUnitId
                // Writing to the store as well makes the next construction start from this value.
                store.putString(key, remoteAdUnitId)
                val event = RemoteConfigEvents.fetchComplete(key, remoteAdUnitId)
                // Use the registered logger, or lazily create the default one
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }
            // Failure and timeout only log an event; updatedAdUnitId keeps its cached value.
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

    /**
     * Example: a remote value of "  " makes takeIf return null, so the constructor adUnitId is
     * used; any non-blank value takes precedence over it.
     */
    override val id: String
        get() = updatedAdUnitId
            .takeIf {
                it.isNullOrBlank().not()
            } ?: adUnitId

    /**
     * Unlike the parent, this passes id to the view, so the view gets the remote or cached id
     * current at the time of this call.
     */
    override fun createBannerAdView(activity: Activity, context: Context, adWidthDp: Int): BannerAdView {
        return AdMobBannerAdView(
            context,
            id,
            autoRefresh,
            adWidthDp,
            collapsiblePlacement,
            adRefreshIntervalSeconds.toDuration(DurationUnit.SECONDS)
        )
    }
}
