package com.zenrolio.foundation.android.debug

import com.zenrolio.foundation.android.BaseApplication

/**
 * Settings the debug menu switches.
 */
object DebugSettings {
    @JvmStatic
    fun isEnabled(): Boolean = DebugMenu.isEnabled()

    /** The debug menu's "Show startup performance toast" switch. */
    @JvmStatic
    val showStartupTime: Boolean
        get() = BaseApplication.getStorage().getBoolean("PREF_DEBUG_MENU_STARTUP_TOAST", false)
}
