/*
 * Native ad counterpart of the remote-config interstitial setup, with only the ad unit id
 * overridable, by default under "native_id". It seeds the override from preferences, then
 * dispatches a fetch. Success stores the id, persists it and logs completion, while failure and
 * timeout only log. Units read the override on each access and fall back to the constructor id
 * when it is null or blank.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.android.localization.R
import kotlin.time.Duration.Companion.seconds
import unnamed.AnalyticsLogger
import unnamed.DefaultAnalyticsLogger
import unnamed.PreferenceStore3
import unnamed.RemoteConfigClient
import unnamed.SchedulerRunner

public class AdMobRemoteConfigNativeAdConfiguration(
    adUnitId: String,
    creationTimeoutMillis: Int = 3000,
    showRemoveAds: Boolean = false,
    removeAdsText: Int = R.string.localization_upgrade,
    remoteConfigKey: String = "native_id"
) : AdMobNativeAdConfiguration(adUnitId, creationTimeoutMillis, showRemoveAds, removeAdsText) {

    /**
     * This private copy is what the units fall back to when no usable override exists.
     */
    private val adUnitId: String = adUnitId

    private val showRemoveAds: Boolean = showRemoveAds

    private val removeAdsText: Int = removeAdsText

    /**
     * Every assignment, including the seed below, refreshes this key's debug menu entry.
     */
    private var updatedAdUnitId by DebugExposedProperty(remoteConfigKey, adUnitId)

    init {
        val preferences = PreferenceStore3()
        // The cached value is seeded first so the last fetched id applies until this fetch
        // succeeds (it times out after 30 seconds).
        updatedAdUnitId = preferences.getString(remoteConfigKey, null)
        SchedulerRunner(RemoteConfigClient()).apply {
            delayMillis = 30.seconds.inWholeMilliseconds
            primaryListener = unnamed.VersionComponentSource { reader ->
                val updatedAdUnitId = reader.readString(remoteConfigKey)
                // The qualified this is needed because the local val shadows the property. The
                // assignment goes through the delegate.
                this@AdMobRemoteConfigNativeAdConfiguration.updatedAdUnitId = updatedAdUnitId
                // The value read is cached exactly as returned, even if blank, so the next launch
                // seeds it and the units fall back to the constructor id.
                preferences.putString(remoteConfigKey, updatedAdUnitId)

                val event = RemoteConfigEvents.fetchComplete(remoteConfigKey, updatedAdUnitId)
                // Use the installed analytics logger, creating the default one on first use
                val logger = AnalyticsLogger.Instances.current
                    ?: AnalyticsLogger.Instances.fallback
                    ?: DefaultAnalyticsLogger().also { AnalyticsLogger.Instances.fallback = it }
                logger.logEvent(event)
            }
            // A failed fetch keeps the seeded id and only records the error.
            secondaryListener = unnamed.FailureCallback {
                val event = RemoteConfigEvents.fetchError(remoteConfigKey)
                val logger = AnalyticsLogger.Instances.current
                    ?: AnalyticsLogger.Instances.fallback
                    ?: DefaultAnalyticsLogger().also { AnalyticsLogger.Instances.fallback = it }
                logger.logEvent(event)
            }
            // On timeout the seeded id stays in use and only the timeout is logged.
            errorHandler = Runnable {
                val event = RemoteConfigEvents.fetchTimeout(remoteConfigKey)
                val logger = AnalyticsLogger.Instances.current
                    ?: AnalyticsLogger.Instances.fallback
                    ?: DefaultAnalyticsLogger().also { AnalyticsLogger.Instances.fallback = it }
                logger.logEvent(event)
            }
        }.dispatch()
    }

    override fun createAdUnit(context: Context): NativeAdUnit =
        object : AdMobNativeAdUnit(context, showRemoveAds, removeAdsText) {
            // Because this is a getter, the override is read each time the id is requested, not
            // fixed when the unit is created.
            override val adUnitId: String
                get() = updatedAdUnitId.takeUnless { it == null || it.isBlank() } ?: this@AdMobRemoteConfigNativeAdConfiguration.adUnitId
        }
}
