/*
 * Marks that the user chose to rate the app and, when the configured store intent resolves to an
 * activity, saves the store-open time, keeps the shared traffic monitor running, schedules a
 * resume hook, logs an analytics event and opens the store. In every case it then publishes
 * StoreOpenEvent and finishes the screen with RESULT_OK. The monitor singleton is created lazily
 * in two places and changed under its own lock each time.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import analytics.Param
import analytics.RedistributionEvent
import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.lifecycle.ProcessLifecycleOwner
import diagnostics.BackgroundTrafficMonitor
import app.events3.EventBus
import kotlinx.coroutines.delay
import lifecycle.addOnResumeObserver
import unnamed.Analytics
import app.rating.StoreOpenEvent
import rating.UserChoice

private suspend fun RatingScreen3.openStoreContinuation(
    context: Context,
    previousRating: Int,
    rating: Int,
) {
    ratingSettings.userChoice = UserChoice.RATE_APP
    delay(200)

    // If no activity can handle the intent, the timestamp, monitor, analytics and store steps are
    // all skipped, but the screen still finishes below.
    if (config.intent.resolveActivity(context.packageManager) != null) {
        ratingSettings.storage.setLong("RATING_STORE_TIME_MARK", System.currentTimeMillis())
        if (BackgroundTrafficMonitor.instance == null) {
            BackgroundTrafficMonitor.instance = BackgroundTrafficMonitor()
        }
        val monitor = BackgroundTrafficMonitor.instance
        // Cleared under the monitor's lock so it cannot interleave with the resume callback, which
        // sets it back to true.
        synchronized(monitor) { monitor.mustShutdown = false }

        val handler = Handler(mainLooper)
        // The resume observer is only registered after one second, by which time startStore below
        // has already been called.
        handler.postDelayed(
            {
                // Restores the monitor state once the app comes back from the store
                ProcessLifecycleOwner.get().lifecycle.addOnResumeObserver {
                    if (BackgroundTrafficMonitor.instance == null) {
                        BackgroundTrafficMonitor.instance = BackgroundTrafficMonitor()
                    }
                    val resumedMonitor = BackgroundTrafficMonitor.instance
                    // All four flags are reset together under one lock, so no other synchronized
                    // reader sees a partial state.
                    synchronized(resumedMonitor) {
                        resumedMonitor.mustShutdown = true
                        resumedMonitor.paused = false
                        resumedMonitor.stopped = false
                        resumedMonitor.reported = false
                    }
                    RatingScreen3.logReturnAfterStoreOpen(ratingSettings, rating)
                }
            },
            1000,
        )

        // For example, a stored show count of 3 gives "3", a missing count gives "0", and "menu"
        // is used whenever ratingShown is set.
        val iteration =
            if (RatingScreen3.ratingShown) {
                "menu"
            } else {
                ratingSettings.storage.getInt(0, "RATING_SHOW_COUNT").toString()
            }
        Analytics.sendEvent(
            RedistributionEvent(
                name = "RatingEmpowerStoreOpen",
                Param("rating", selectedRating.toString()),
                Param("iteration", iteration),
                Param("prev_rating", previousRating.toString()),
            )
        )
        startStore(context, config.intent)
    }

    // Runs whether or not the store intent resolved.
    EventBus.publish(StoreOpenEvent)
    setResult(Activity.RESULT_OK)
    finish()
}
