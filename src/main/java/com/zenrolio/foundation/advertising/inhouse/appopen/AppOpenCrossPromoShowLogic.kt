/*
 * Decides whether an app-open cross-promo may appear and which app it promotes, keeping its state
 * in SettingsStore keys. shouldShow gates on the session count and on how many app-open shows have
 * passed since the last promo. selectAppToShow filters the candidates, picks a random unpromoted
 * High app, then falls back to the stored Medium/Low group, and resets the cycle when both are
 * used up. notifyAppWasPromoted must run after a promo is shown: the counter it saves feeds
 * shouldShow, and the per-app flag keeps that app out of later random picks until the next reset.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import android.content.Context
import apps.AppInstallChecker
import com.zenrolio.foundation.android.AppHost
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager
import features.FeatureAvailabilityChecker
import session.AppOpenSessionState
import storage.SettingsStore

internal class AppOpenCrossPromoShowLogic {

    private val settings = SettingsStore()

    fun selectAppToShow(context: Context): CrossPromoAppOpenApp? {
        // Candidates are apps that are not excluded, not installed on the device, whose name
        // resource is available, and all of whose listed features are available; an app with an
        // empty featuresList passes the last filter.
        val firstList = CrossPromoAppOpenApp.entries
            .filter { !AppOpenCrossPromoAd.isExcluded(it) }
            .filter { !AppInstallChecker.isInstalled(context, it.appId) }
            .filter { FeatureAvailabilityChecker.isAvailable(context, it.appNameResId) }
            .filter { app ->
                app.featuresList.all { FeatureAvailabilityChecker.isAvailable(context, it) }
            }
        // No candidate at all returns null without changing the stored group or the promoted
        // flags.
        if (firstList.isEmpty()) return null

        val app = selectRandomAppToPromote(
            apps = firstList,
            priority = AppOpenCrossPromoAppPriority.High
        )
        // High apps are tried first on every call until each of them has been promoted once.
        if (app != null) return app

        // The fallback group alternates between Medium (stored 0, also the default) and Low
        // (stored 1); it flips only in clearAllAppWasPromoted.
        val secondList = getNextPriorityGroup()
        val nextApp = selectRandomAppToPromote(
            apps = firstList,
            priority = secondList
        )
        if (nextApp != null) return nextApp
        // With no unpromoted High app and none in the current fallback group, all flags are
        // cleared and the group flips, yet this call still returns null. For example, with Medium
        // used up, this call returns null and the next call can pick High apps again or a Low one.
        clearAllAppWasPromoted()
        return null
    }

    fun notifyAppWasPromoted(app: CrossPromoAppOpenApp) {
        // Saves the current app-open shown count, the value shouldShow later subtracts, to count
        // the shows since this promo.
        settings.setInt(
            AppOpenAdManager.sessionState.preferences.getInt(0, "app_open_shown_count"),
            SETTINGS_LAST_APP_OPEN_SHOW_COUNTER
        )
        settings.setBoolean(
            "$SETTING_APP_WAS_PROMOTED_PREFIX${app.appId}",
            true
        )
    }

    fun shouldShow(): Boolean {
        // Fewer than 4 sessions never show a promo.
        if (AppHost.getInstance().usageStats.getSessionCount() < MIN_SESSIONS_NUMBER) return false
        val state: AppOpenSessionState = AppOpenAdManager.sessionState
        // A shown count of 0 (or no stored count) means no app-open show has been counted yet, so
        // there is nothing to replace.
        if (state.preferences.getInt(0, "app_open_shown_count") == 0) return false
        val lastShownCounter = settings.getInt(0, SETTINGS_LAST_APP_OPEN_SHOW_COUNTER)
        // No saved counter (0 or less) allows showing; otherwise at least 2 app-open shows must
        // have passed. For example, last 5 and current 6 gives 1 and false; current 7 gives 2 and
        // true.
        return lastShownCounter <= 0 || state.preferences.getInt(0, "app_open_shown_count") - lastShownCounter >= MIN_APP_OPEN_SHOW_THRESHOLD
    }

    private fun selectRandomAppToPromote(
        apps: List<CrossPromoAppOpenApp>,
        priority: AppOpenCrossPromoAppPriority,
    ): CrossPromoAppOpenApp? {
        // randomOrNull yields null when no app of that priority is left unpromoted, which sends
        // the caller to its next fallback.
        return apps
            .filter { it.priority == priority }
            .filter { !it.appWasPromoted() }
            .randomOrNull()
    }

    /**
     * Absent keys read as false, so an app counts as promoted only after notifyAppWasPromoted
     * stored it.
     */
    private fun CrossPromoAppOpenApp.appWasPromoted(): Boolean =
        settings.getBoolean("$SETTING_APP_WAS_PROMOTED_PREFIX${this.appId}", false)

    private fun getNextPriorityGroup(): AppOpenCrossPromoAppPriority {
        return if (settings.getInt(0, SETTING_PRIORITY_GROUP) == 0) {
            AppOpenCrossPromoAppPriority.Medium
        } else {
            AppOpenCrossPromoAppPriority.Low
        }
    }

    // Switches to the other priority group and forgets which apps were promoted
    private fun clearAllAppWasPromoted() {
        if (settings.getInt(0, SETTING_PRIORITY_GROUP) == 0) {
            settings.setInt(1, SETTING_PRIORITY_GROUP)
        } else {
            settings.setInt(0, SETTING_PRIORITY_GROUP)
        }
        CrossPromoAppOpenApp.entries.forEach {
            settings.remove(
                "$SETTING_APP_WAS_PROMOTED_PREFIX${it.appId}"
            )
        }
    }

    companion object {
        private const val MIN_SESSIONS_NUMBER = 4
        private const val MIN_APP_OPEN_SHOW_THRESHOLD = 2
        private const val SETTING_PRIORITY_GROUP = "app_open_priority_group"
        private const val SETTINGS_LAST_APP_OPEN_SHOW_COUNTER = "last_app_open_show_counter"
        private const val SETTING_APP_WAS_PROMOTED_PREFIX = "app_open_promoted_"
    }

}
