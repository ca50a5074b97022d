/*
 * Decides when an app-open cross-promotion may appear and which not-installed app it features. Its
 * state lives in a PreferenceStore: the app-open show count at the last promotion, a promoted flag
 * per app, and a flag that alternates between the Medium and Low priority groups. shouldShow gates
 * on session count and on spacing between app-open shows. selectAppToShow picks an unpromoted
 * candidate, and notifyAppWasPromoted must follow a pick so the spacing and the rotation advance.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager
import unnamed.LocaleUtils
import unnamed.PreferenceStore

internal class AppOpenCrossPromoShowLogic {
    private val settings = PreferenceStore()

    fun shouldShow(): Boolean {
        // This needs at least 4 sessions and at least one counted app-open ad.
        if (BaseApplication.getInstance().startupController.getSessionCount() < MIN_SESSIONS_NUMBER ||
            AppOpenAdManager.showCounter.getCount() == 0
        ) {
            return false
        }
        val lastShow = settings.getInt(0, SETTINGS_LAST_APP_OPEN_SHOW_COUNTER)
        val steps = AppOpenAdManager.showCounter.getCount() - lastShow
        // A stored value of zero or less means no promotion has been recorded. Otherwise at least
        // 2 app-open shows must have passed: a count of 7 after a stored 5 gives 2 and passes,
        // while 7 after a stored 6 gives 1 and fails.
        return lastShow <= 0 || steps >= MIN_APP_OPEN_SHOW_THRESHOLD
    }

    fun selectAppToShow(context: Context): CrossPromoAppOpenApp? {
        val result = CrossPromoAppOpenApp.entries
            .filter { !AppOpenCrossPromoAd.isExcluded(it.appId) }
            .filter { app ->
                // Only apps that are not installed on the device
                val info: ApplicationInfo? = try {
                    context.packageManager.getApplicationInfo(app.appId, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                info == null
            }.filter {
                // Drops apps whose name, or any of whose feature strings, isn't localized for this
                // context.
                LocaleUtils.isLocalized(context, it.appNameResId)
            }.filter { app ->
                app.featuresList.all {
                    LocaleUtils.isLocalized(context, it)
                }
            }
        if (result.isEmpty()) {
            return null
        }
        // High apps are always tried first. Once every High candidate has been promoted, the
        // current Medium or Low group is tried. When both are used up, the state resets and this
        // call returns null, so the next call works with the other group.
        return selectRandomAppToPromote(result, CrossPromoAppOpenPriority.High)
            ?: selectRandomAppToPromote(result, getNextPriorityGroup())
            ?: run {
                clearAllAppWasPromoted()
                return null
            }
    }

    private fun selectRandomAppToPromote(
        apps: List<CrossPromoAppOpenApp>, group: CrossPromoAppOpenPriority
    ) = apps.filter {
        it.priority == group
    }.filter {
        !appWasPromoted(it)
    }.randomOrNull()

    fun notifyAppWasPromoted(app: CrossPromoAppOpenApp) {
        settings.putInt(AppOpenAdManager.showCounter.getCount(), SETTINGS_LAST_APP_OPEN_SHOW_COUNTER)
        settings.putBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + app.appId, true)
    }

    private fun appWasPromoted(app: CrossPromoAppOpenApp) =
        settings.getBoolean(SETTING_APP_WAS_PROMOTED_PREFIX + app.appId, false)

    private fun getNextPriorityGroup(): CrossPromoAppOpenPriority {
        val previousValueInt = settings.getInt(0, SETTING_PRIORITY_GROUP)
        return if (previousValueInt == 0) {
            CrossPromoAppOpenPriority.Medium
        } else {
            CrossPromoAppOpenPriority.Low
        }
    }

    // Switches between the Medium and Low groups and forgets which apps were promoted
    private fun clearAllAppWasPromoted() {
        val previousValueInt = settings.getInt(0, SETTING_PRIORITY_GROUP)
        if (previousValueInt == 0) {
            settings.putInt(1, SETTING_PRIORITY_GROUP)
        } else {
            settings.putInt(0, SETTING_PRIORITY_GROUP)
        }
        // Marks are cleared for every app, High ones included, so High candidates come first
        // again.
        CrossPromoAppOpenApp.entries.forEach { app ->
            settings.remove(SETTING_APP_WAS_PROMOTED_PREFIX + app.appId)
        }
    }

    companion object {
        private const val SETTING_APP_WAS_PROMOTED_PREFIX = "app_open_promoted_"
        private const val SETTING_PRIORITY_GROUP = "app_open_priority_group"
        private const val SETTINGS_LAST_APP_OPEN_SHOW_COUNTER = "last_app_open_show_counter"

        private const val MIN_SESSIONS_NUMBER = 4
        private const val MIN_APP_OPEN_SHOW_THRESHOLD = 2
    }
}
