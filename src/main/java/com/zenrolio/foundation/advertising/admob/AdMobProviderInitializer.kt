/*
 * Registers three startup steps for the Google Mobile Ads SDK with ProviderRegistry and, when the
 * debug menu is enabled, adds ad-debugging items. The first step records the banner
 * configuration's forced flag, adds an unwanted-start filter and registers the SDK's packages. The
 * second times a MediaCodecList query. The third runs MobileAds.initialize, mutes ads and suspends
 * until the SDK's completion callback. The test-mode switch is bound to TEST_MODE_SETTING_KEY, and
 * addDebugMenu reads that key back from PreferenceStore3 at setup so the request configuration
 * matches the stored switch state.
 */
package com.zenrolio.foundation.advertising.admob

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.MediaCodecList
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import com.zenrolio.foundation.android.debug.DebugMenu
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.initialization.AdapterStatus
import unnamed.AdProvider
import unnamed.ProviderRegistry
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Analytics
import unnamed.Event2
import unnamed.LogFactory
import unnamed.PreferenceStore3
import unnamed.Property

class AdMobProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        // The first addInitializer argument is false here, true for the codec step and the
        // manifest flag for the SDK step; ProviderRegistry decides what it does.
        ProviderRegistry.addInitializer(false, object : AdProvider {
            override suspend fun initialize(activity: Activity, force: Boolean) {
                ProviderRegistry.setForced(AdMobBannerAdConfiguration::class.java, force)

                // Returns true only when the intent's component class is the SDK's AdActivity; an
                // intent with no component yields null and does not match.
                UnwantedStartActivityDetector.getInstance().addFilter { intent ->
                    val component = intent.component
                    "com.google.android.gms.ads.AdActivity" == component?.className
                }

                ProviderRegistry.registerPackages(AdMobBannerAdConfiguration::class.java, arrayOf("com.google.ads", "com.google.android.gms", "com.google.android.gms.ads"))
            }
        })

        ProviderRegistry.addInitializer(true, object : AdProvider {

            override suspend fun initialize(activity: Activity, force: Boolean) {
                val start = System.currentTimeMillis()
                // Only the duration of this call is used: the count is discarded and the elapsed
                // milliseconds go out as AdMobCodecsInitialize.
                MediaCodecList.getCodecCount()
                val elapsed = System.currentTimeMillis() - start
                Analytics.sendEvent(Event2("AdMobCodecsInitialize", Property("time", elapsed)))
            }
        })

        // Reads a manifest metadata boolean whose key is the string resource admob_async; a
        // missing entry gives false.
        val asyncInitialization =
            getManifestMetadata(context).getBoolean(context.getString(R.string.admob_async), false)
        ProviderRegistry.addInitializer(asyncInitialization, object : AdProvider {

            override suspend fun initialize(activity: Activity, force: Boolean) =
                suspendCancellableCoroutine { continuation ->
                    val start = System.currentTimeMillis()
                    // The callback runs once the SDK reports its initialization status, and the
                    // coroutine resumes only there, so callers of initialize wait for it.
                    MobileAds.initialize(activity.applicationContext) {
                        val silentMode = true
                        MobileAds.setAppMuted(silentMode)

                        if (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                            val status = it.adapterStatusMap
                            val logger = LogFactory.getLogger("AdMobAdProvider")
                            status.keys.forEach { k ->
                                val adapter = status[k]
                                // state is a Boolean when the adapter entry exists and the string
                                // "unknown" otherwise, so the log shows true, false or unknown.
                                val state = adapter?.let { a -> a.initializationState == AdapterStatus.State.READY }
                                    ?: "unknown"
                                val description = adapter?.description ?: "unknown"

                                logger.info("$k status = $state, description = $description")
                            }
                        }
                        val elapsed = System.currentTimeMillis() - start
                        Analytics.sendEvent(Event2(
                            "AdMobAdsInitialize",
                            Property("timeRange", ProviderRegistry.formatTimeRange(elapsed)),
                            Property("time", elapsed)
                        ))
                        // A continuation that has already completed, for example by cancellation
                        // while the SDK was starting, is not resumed; resuming twice would throw
                        // IllegalStateException.
                        if (continuation.isCompleted) return@initialize
                        continuation.resume(Unit)
                    }
                }
        })

        addDebugMenu()
    }

    private fun addDebugMenu() {
        if (!DebugMenu.isEnabled()) return

        DebugMenu.addTextItem(
            DebugMenu.defaultCategory,
            "Copy Advertising ID",
            "Click to get Google Advertising ID and copy it to clipboard!"
        ) { copyAdvertisingId(it as FragmentActivity) }

        val category = DebugMenu.adsCategory
        DebugMenu.addTextItem(
            category,
            "Ad inspector",
            "Only works when test mode is enabled, also you need to run at least one Ad request"
        ) { openAdInspector(it as FragmentActivity) }

        DebugMenu.addSwitchItem(
            category,
            "Enable test mode",
            TEST_MODE_SETTING_KEY,
            "Should be enabled to run Ad inspector"
        ) { context, value -> onTestModeChanged(context as FragmentActivity, value) }

        // Applies the saved switch state during setup, so the test-device setting holds from
        // launch and not only after the switch is toggled.
        enableTestMode(PreferenceStore3().getBoolean(
            TEST_MODE_SETTING_KEY,
            false
        ))
    }

    private fun copyAdvertisingId(activity: FragmentActivity) {
        // Fetching the advertising ID blocks, so it runs in doInBackground; onPostExecute then
        // reads the stored info.
        object : AsyncTask<Void?, Void?, Void?>() {
            var info: AdvertisingIdClient.Info? = null
            override fun doInBackground(vararg params: Void?): Void? {
                info = AdvertisingIdClient.getAdvertisingIdInfo(activity)
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                val context: Context = BaseApplication.getInstance()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        context,
                        "Advertising ID copied to clipboard!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // info is set in doInBackground, which finishes before onPostExecute runs.
                val clip = ClipData.newPlainText("Advertising ID", info!!.id)
                clipboard.setPrimaryClip(clip)

                if (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                    println("Advertising ID: " + info!!.id)
                }
            }
        }.execute()
    }

    private fun openAdInspector(activity: FragmentActivity) {
        MobileAds.openAdInspector(activity) { error -> logAdInspectorError(error) }
    }

    private fun logAdInspectorError(error: AdInspectorError?) {
        println("Error in AdInspector - $error")
    }

    private fun onTestModeChanged(activity: FragmentActivity, newValue: Any) {
        // Non-Boolean values are ignored, which leaves the current request configuration
        // unchanged.
        if (newValue is Boolean) {
            enableTestMode(newValue)
        }
    }

    private fun enableTestMode(enabled: Boolean) {
        // A list that holds only this device's hashed ID marks it as a test device; null passes no
        // test device IDs.
        val list = if (enabled) {
            listOf(deviceId)
        } else {
            null
        }
        // Starting from the current configuration through toBuilder keeps the SDK's other request
        // settings and changes only the test device IDs.
        val configuration =
            MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(list).build()
        MobileAds.setRequestConfiguration(configuration)
    }

    @get:SuppressLint("HardwareIds")
    val deviceId: String
        get() {
            val androidId: String? = Settings.Secure.getString(
                BaseApplication.getInstance().contentResolver,
                "android_id"
            )
            // The ANDROID_ID string is UTF-8 encoded and hashed with MD5, which gives 16 bytes and
            // so a 32-character hex string.
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(androidId!!.toByteArray(Charset.forName("UTF-8")))
            val sb = StringBuilder()
            for (b in bytes) {
                // OR-ing with 0x100 forces three hex digits, so substring(1, 3) always keeps two.
                // For example, byte 10 gives 0x10A, then "10a", then "0a", and byte -1 masks to
                // 0xFF, then "1ff", then "ff".
                sb.append(
                    Integer.toHexString(
                        b.toInt() and 0xFF or 0x100
                    ).substring(1, 3)
                )
            }

            return sb.toString().uppercase(Locale.getDefault())
        }

    companion object {
        private const val TEST_MODE_SETTING_KEY = "DEBUG_ADMOB_TEST_MODE"
    }
}
