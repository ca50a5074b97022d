/*
 * When the user chooses to rate, this records that choice, marks the app as rated, and waits 200
 * ms. If an activity can handle the store intent, it saves a time mark, schedules a listener for
 * when the app comes back to the foreground, sends an open event and launches the store. In every
 * case it then publishes RatingScreenClosed, sets RESULT_OK and finishes the screen. Because it
 * calls delay, it must be called from a coroutine.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Process
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.delay
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.CrossPromoAnalytics
import unnamed.ProcessMonitor
import unnamed.KeyValue
import unnamed.RatingAnalyticsEvents
import unnamed.RatingResultNotifier
import unnamed.RatingScreenClosed
import unnamed.RatingUserChoice
import unnamed.IntentLauncher
import unnamed.addLifecycleCallbacks

internal suspend fun EmpowerRatingScreen.openStore(
    context: Context,
    selectedLevel: Int,
    previousRating: Int
) {
    ratingSettings.preferences.putInt(RatingUserChoice.RATE_APP.value, "RATING_USER_CHOICE")
    Analytics.getInstance().setUserProperty("app_rated", "true")
    delay(200)

    // If no activity resolves the intent, no time mark, listener or event is created, but the
    // screen still closes below.
    if (config.storeIntent.resolveActivity(context.packageManager) != null) {
        // The onStart listener later reads this mark to measure how long the user was away.
        ratingSettings.preferences.putLong("RATING_STORE_TIME_MARK", System.currentTimeMillis())
        // Lazily creates the shared process monitor and synchronizes on it
        if (ProcessMonitor.instance == null) {
            val monitor = ProcessMonitor()
            Process.myUid()
            ProcessMonitor.instance = monitor
        }
        synchronized(ProcessMonitor.instance!!) {}
        // The registration is posted 1000 ms later on the main looper, so it runs after
        // startActivitySafely below.
        Handler(mainLooper).postDelayed({
            // On onStart, the listener stores the time since the mark as RATING_STORE_TIME: a mark
            // of 10000 and a current time of 55000 store 45000. It then removes the mark and sends
            // the store-return event. If the mark is absent, the default of 0 stores the raw
            // current time.
            ProcessLifecycleOwner.get().lifecycle.addLifecycleCallbacks(onStart = {
                // Lazily creates the shared process monitor and synchronizes on it
                if (ProcessMonitor.instance == null) {
                    val monitor = ProcessMonitor()
                    Process.myUid()
                    ProcessMonitor.instance = monitor
                }
                synchronized(ProcessMonitor.instance!!) {}
                val settings = ratingSettings
                val preferences = settings.preferences
                preferences.putLong(
                    "RATING_STORE_TIME",
                    System.currentTimeMillis() - preferences.getLong(
                        "RATING_STORE_TIME_MARK", 0L
                    )
                )
                preferences.remove("RATING_STORE_TIME_MARK")
                val event = RatingAnalyticsEvents.createStoreReturnEvent(selectedLevel, settings.storeData)
                Analytics.sendEvent(event)
            })
        }, 1000)
        // "rating" comes from the screen's selectedRating, while the return event uses the
        // selectedLevel parameter. The iteration count falls back to 0.
        val event = AnalyticsEvent(
            "RatingEmpowerStoreOpen",
            arrayOf(
                KeyValue("rating", selectedRating),
                KeyValue("iteration", ratingSettings.preferences.getInt(0, "RATING_SHOW_COUNT").toString()),
                KeyValue("prev_rating", previousRating)
            )
        )
        Analytics.sendEvent(event)
        CrossPromoAnalytics.logUserAction()
        // The store is launched only after both analytics calls.
        IntentLauncher.startActivitySafely(context, config.storeIntent)
    }
    // This runs whether or not the store intent resolved.
    RatingResultNotifier.publish(RatingScreenClosed)
    setResult(Activity.RESULT_OK)
    finish()
}
