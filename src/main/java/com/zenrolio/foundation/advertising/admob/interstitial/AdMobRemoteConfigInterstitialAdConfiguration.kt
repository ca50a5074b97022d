/*
 * Interstitial configuration whose ad unit id and frequency cap can be overridden by remote
 * config. On construction it seeds both overrides from preferences, then dispatches a
 * remote-config fetch. A successful fetch updates the fields and preferences and logs completion.
 * A failure or timeout only logs, so the cached values stay in effect. Ad units created later look
 * up the current override on every call and fall back to the constructor values when the override
 * is unset.
 */
package com.zenrolio.foundation.advertising.admob.interstitial

import android.app.Activity
import com.zenrolio.foundation.advertising.IExecutionContext
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit
import kotlin.time.Duration.Companion.seconds
import unnamed.Analytics
import unnamed.DefaultAnalytics
import unnamed.PreferenceStore3
import unnamed.RemoteConfigClient
import unnamed.SchedulerRunner

public class AdMobRemoteConfigInterstitialAdConfiguration(
    adUnitId: String,
    isPoststitial: Boolean,
    frequencyCapSeconds: Int = 60,
    appResumeTimeoutMillis: Int = 3000,
    remoteConfigKey: String = "interstitial_id",
    postitialRemoteConfigKey: String = "postitial_id",
) : AdMobInterstitialAdConfiguration(adUnitId, isPoststitial, frequencyCapSeconds, appResumeTimeoutMillis) {

    private val isPoststitial: Boolean = isPoststitial

    /**
     * With the defaults, a poststitial configuration uses "postitial_id" and its frequency key
     * becomes "postitial_id_freq". Otherwise the keys are "interstitial_id" and
     * "interstitial_id_freq".
     */
    private val remoteConfigKey = if (isPoststitial) postitialRemoteConfigKey else remoteConfigKey

    /**
     * Assignments go through the delegate, so the seed from preferences and every fetched value
     * both refresh the debug menu item.
     */
    private var updatedAdUnitId by DebugExposedProperty(this.remoteConfigKey, adUnitId)

    /**
     * Zero means no override.
     */
    private var updatedFrequencyCapSeconds: Int = 0

    /**
     * For example, a stored 0 yields the base cap (60 by default) and a stored 120 yields 120. Any
     * nonzero value, including a negative one, is returned as is.
     */
    override fun getFrequencyCapSeconds(): Int =
        updatedFrequencyCapSeconds.takeIf { it != 0 } ?: super.getFrequencyCapSeconds()

    /**
     * This block must stay below the property declarations: initializers run in textual order, so
     * remoteConfigKey and the delegate have to exist before it reads and assigns them.
     */
    init {
        val frequencyRemoteConfigKey = this.remoteConfigKey + "_freq"
        val preferences = PreferenceStore3()
        updatedAdUnitId = preferences.getString(this.remoteConfigKey)
        // The cached cap from a previous fetch applies until this fetch completes.
        this.updatedFrequencyCapSeconds = preferences.getInt(0, frequencyRemoteConfigKey)
        // Inside apply, this refers to the SchedulerRunner, so the listeners reach the
        // configuration through this alias.
        val configuration = this
        SchedulerRunner(RemoteConfigClient()).apply {
            // A fetch not finished within 30 seconds times out.
            delayMillis = 30.seconds.inWholeMilliseconds
            primaryListener = unnamed.VersionComponentSource { reader ->
                val fetchedAdUnitId = reader.readString(configuration.remoteConfigKey)
                configuration.updatedAdUnitId = fetchedAdUnitId
                preferences.putString(configuration.remoteConfigKey, fetchedAdUnitId)
                // Long.toInt keeps only the low 32 bits. A remote value of 0 stores 0, which makes
                // getFrequencyCapSeconds fall back to the base cap.
                configuration.updatedFrequencyCapSeconds = reader.readLong(frequencyRemoteConfigKey).toInt()
                preferences.putInt(configuration.updatedFrequencyCapSeconds, frequencyRemoteConfigKey)
                val event = RemoteConfigEvents.fetchComplete(configuration.remoteConfigKey, fetchedAdUnitId)
                // Use the installed analytics logger, creating the default one on first use
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }
            // On failure the fields and preferences are left untouched.
            secondaryListener = unnamed.FailureCallback {
                val event = RemoteConfigEvents.fetchError(configuration.remoteConfigKey)
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }
            // A timeout also leaves the cached overrides in place and only logs.
            errorHandler = Runnable {
                val event = RemoteConfigEvents.fetchTimeout(configuration.remoteConfigKey)
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }
        }.dispatch()
    }

    override fun createAdUnit(activity: Activity, executionContext: IExecutionContext): InterstitialAdUnit =
        object : AdMobInterstitialAdUnit(activity, executionContext, isPoststitial) {
            // The id is resolved on every call, so a fetch that finishes after the unit was
            // created still changes later requests. A null, "" or "  " override falls back to the
            // constructor id.
            override fun getAdUnitId(): String =
                updatedAdUnitId.takeUnless { it == null || it.isBlank() } ?: this@AdMobRemoteConfigInterstitialAdConfiguration.adUnitId
        }
}
