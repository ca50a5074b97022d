/*
 * Checks AdMob start-up end to end. The test calls AdMobProviderInitializer.create directly, as
 * app start would, and expects three initializers in ProviderRegistry. It then runs them on the
 * main thread through executeAdInitializers and expects four results: queued pending callbacks run
 * before the completion callback, the three initialize events are logged in order, the app is
 * muted, and the banner configuration gets its forced flag and provider packages.
 * Analytics.instance is swapped for a recorder of event names. The registry is cleared first
 * because it is static and shared.
 */
package com.zenrolio.foundation.advertising.admob

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.MobileAds
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Analytics
import unnamed.Event2
import unnamed.InterstitialMediatorTest
import unnamed.ProviderRegistry
import unnamed.executeAdInitializers

@RunWith(RobolectricTestRunner::class)
@Config(application = InterstitialMediatorTest.TestApplication::class)
class AdMobProviderInitializerTest {

    @Test
    fun adStartUpRunsTheAdMobInitializersInOrderThenThePendingCallbacks() {
        val events = ArrayList<String>()
        // Analytics.instance is static. This recorder keeps every logged event name and drops
        // plain log messages and user properties.
        Analytics.instance = object : Analytics() {
            override fun logEvent(event: Event2) {
                events.add(event.name)
            }

            override fun log(message: String) = Unit

            override fun setUserProperty(name: String, value: String) = Unit
        }
        // Clearing first makes the size check count only what this create call adds, whatever
        // earlier code in the same process registered.
        ProviderRegistry.initializers.clear()
        // what androidx.startup's InitializationProvider does at app start (Robolectric starts no provider)
        AdMobProviderInitializer().create(RuntimeEnvironment.getApplication() as Application)
        assertEquals(3, ProviderRegistry.initializers.size)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ProviderRegistry.personalizedAds = true
        val order = ArrayList<String>()
        ProviderRegistry.pending.add { order.add("pending") }
        // Dispatchers.Main posts the coroutine to the paused main looper, so nothing in it runs
        // until idle(). personalizedAds and the pending callback set above are already in place
        // when the initializers start.
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main) {
            executeAdInitializers(ProviderRegistry.initializers, activity) { order.add("initialized") }
        }
        // idle() runs queued tasks until the queue is empty, including tasks the initializers post
        // while running.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("pending", "initialized"), order)
        // Only names ending in Initialize are compared, so other events logged during start-up do
        // not disturb the order check.
        assertEquals(listOf("AdMobCodecsInitialize", "AdMobAdsInitialize", "AdsInitialize"), events.filter { it.endsWith("Initialize") })
        assertTrue(MobileAds.isAppMuted())
        // Comparing against a boxed true means a missing entry, which gives null, fails the check.
        assertEquals(true, ProviderRegistry.forced[AdMobBannerAdConfiguration::class.java])
        assertArrayEquals(
            arrayOf("com.google.ads", "com.google.android.gms", "com.google.android.gms.ads"),
            ProviderRegistry.providerPackages[AdMobBannerAdConfiguration::class.java]
        )
        // The pending callbacks are expected to be drained once they have run, not kept for a
        // later run.
        assertTrue(ProviderRegistry.pending.isEmpty())
    }
}
