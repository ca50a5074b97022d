/*
 * Keeps a persisted count of shown app-open ads in application settings.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import preferences.ApplicationSettings

class AppOpenAdManagerSettings {

    private val settings = ApplicationSettings()

    /**
     * Reads 0 when nothing is stored.
     */
    val countOfAppOpenShown: Int
        get() = settings.getInt(0, SETTING_COUNT_OF_APP_OPEN_SHOWN)

    /**
     * Reads the count, then writes it back plus one.
     */
    fun notifyAppOpenShown() {
        val count = countOfAppOpenShown
        settings.setInt(count + 1, SETTING_COUNT_OF_APP_OPEN_SHOWN)
    }

    companion object {
        private const val SETTING_COUNT_OF_APP_OPEN_SHOWN = "app_open_shown_count"
    }
}
