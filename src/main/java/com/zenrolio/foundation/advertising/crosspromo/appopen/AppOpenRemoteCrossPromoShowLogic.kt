/*
 * Decides when a remote cross-promo app-open ad may appear and which app it promotes, keeping its
 * state in a PreferenceStore. shouldShow gates on session count and on how many app-open shows the
 * AppOpenAdManager counter logged since the last promo. notifyAppWasPromoted saves that counter
 * and flags the app. Private helpers pick a random unflagged app from a priority group that
 * toggles between two values.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import android.content.Context
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager
import com.zenrolio.foundation.crosspromotion.CrossPromoAppOpenInfo
import unnamed.PreferenceStore

class AppOpenRemoteCrossPromoShowLogic {

    private val settings = PreferenceStore()

    fun shouldShow(): Boolean {
        val startupController = BaseApplication.getInstance().startupController

        val sessionCount = startupController.getSessionCount()
        if (sessionCount < MIN_SESSIONS_NUMBER) {
            return false
        }

        val appOpenCounter = AppOpenAdManager.counter
        val appOpenShowCount = appOpenCounter.count()
        if (appOpenShowCount == 0) {
            return false
        }

        // A stored value of zero or less means no promo has been recorded, so any nonzero show
        // count passes.
        val lastAppOpenShowCounter = settings.getInt(0, SETTINGS_LAST_APP_OPEN_SHOW_COUNTER)
        if (lastAppOpenShowCounter <= 0) {
            return true
        }

        // With a count of 7 and a stored value of 5 the gap is 2 and passes; a stored value of 6
        // gives 1 and fails.
        val appOpenForegroundPerSessionCount = appOpenShowCount - lastAppOpenShowCounter
        return appOpenForegroundPerSessionCount >= MIN_APP_OPEN_SHOW_THRESHOLD
    }

    fun notifyAppWasPromoted(packageName: String) {
        settings.putInt(AppOpenAdManager.counter.count(), SETTINGS_LAST_APP_OPEN_SHOW_COUNTER)
        // The key is the prefix plus the id, the same form appWasPromoted reads.
        settings.putBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + packageName, true)
    }

    fun selectAppToShow(context: Context): CrossPromoAppOpenInfo? {
        return null
    }

    private fun appWasPromoted(appId: String): Boolean {
        return settings.getBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + appId, false)
    }

    private fun clearAllAppWasPromoted(appIds: List<String>) {
        val prevPriorityGroup = settings.getInt(0, SETTING_PRIORITY_GROUP)
        // Flips the stored group between 0 and 1, so getNextPriorityGroup alternates Medium and
        // Low.
        val nextPriorityGroup = if (prevPriorityGroup == 0) 1 else 0
        settings.putInt(nextPriorityGroup, SETTING_PRIORITY_GROUP)

        appIds.forEach { id -> settings.remove(SETTING_APP_WAS_PROMOTED_PREFIX + id) }
    }

    private fun getNextPriorityGroup(): CrossPromoAppOpenPriority {
        val priorityGroup = settings.getInt(0, SETTING_PRIORITY_GROUP)
        return if (priorityGroup == 0) CrossPromoAppOpenPriority.Medium else CrossPromoAppOpenPriority.Low
    }

    private fun selectRandomAppToPromote(
        apps: List<CrossPromoAppOpenInfo>,
        crossPromoAppOpenPriority: CrossPromoAppOpenPriority,
    ): CrossPromoAppOpenInfo? {
        val groupApps = apps.filter { it.priority == crossPromoAppOpenPriority.value }
        val availableApps = groupApps.filter { !appWasPromoted(it.appId) }

        // Null when the group is empty or every app in it is already flagged.
        return availableApps.randomOrNull()
    }

    companion object {

        private const val MIN_APP_OPEN_SHOW_THRESHOLD = 2

        private const val MIN_SESSIONS_NUMBER = 4

        private const val SETTINGS_LAST_APP_OPEN_SHOW_COUNTER = "last_app_open_show_counter"

        private const val SETTING_APP_WAS_PROMOTED_PREFIX = "app_open_promoted_"
        private const val SETTING_PRIORITY_GROUP = "app_open_priority_group"
    }
}
