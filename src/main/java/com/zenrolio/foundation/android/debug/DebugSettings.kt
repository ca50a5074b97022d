package com.zenrolio.foundation.android.debug

import android.content.pm.ApplicationInfo
import com.zenrolio.foundation.android.BaseApplication
import debugmenu.DebugMenuListener

/**
 * Settings the debug menu switches.
 */
object DebugSettings {
    @JvmStatic
    fun isEnabled(): Boolean = DebugMenu.isEnabled()

    /** Views that show while the menu is enabled. */
    @JvmField
    val listeners = ArrayList<DebugMenuListener>()

    /** A debuggable build may turn the menu on without the unlock code. */
    @JvmStatic
    val isDebugMenuAllowed: Boolean
        get() = BaseApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    var isDebugMenuEnabled: Boolean
        get() = DebugMenu.isEnabled()
        set(value) {
            DebugMenu.enabled = value
            listeners.forEach { it.onDebugMenuChanged(value) }
        }

    /** The debug menu's "Show startup performance toast" switch. */
    @JvmStatic
    val showStartupTime: Boolean
        get() = BaseApplication.getStorage().getBoolean("PREF_DEBUG_MENU_STARTUP_TOAST", false)

    /** The debug menu's cross-promo banner mode: the sales periods as configured, the first one made active now, or none. */
    enum class CrossPromoMode { CONFIGURED, FORCE_ACTIVE, NONE }

    @JvmStatic
    var crossPromoMode: CrossPromoMode = CrossPromoMode.CONFIGURED
}
