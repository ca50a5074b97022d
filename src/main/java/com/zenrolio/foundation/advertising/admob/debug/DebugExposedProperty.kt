/*
 * Delegated String? property that stores the assigned value and, on each assignment, rebuilds its
 * debug menu entry showing that value as the remote id next to the fixed local id. A null or empty
 * value is shown as "<default>". Reads return the last assigned value, which is null until the
 * first assignment.
 */
package com.zenrolio.foundation.advertising.admob.debug

import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.debug.DebugMenuItem
import kotlin.reflect.KProperty

// Property delegate that mirrors the remote and local ad unit ids into the debug menu whenever the value changes.
class DebugExposedProperty(
    private val remoteConfigKey: String,
    private val localAdUnitId: String
) {
    private var value: String? = null
    private var debugItem: DebugMenuItem? = null

    private fun refreshDebugMenuItem(remoteAdUnitId: String?) {
        // The previous item is removed before the new one is added, so each delegate keeps at most
        // one entry in the menu instead of gaining one per assignment.
        debugItem?.let { DebugMenu.removeItem(MENU_CATEGORY, it) }
        val cleanRemoteAdUnitId = remoteAdUnitId.takeIf { !it.isNullOrEmpty() } ?: "<default>"
        debugItem = DebugMenu.addTextItem(
            MENU_CATEGORY,
            remoteConfigKey,
            "Remote ID:\t$cleanRemoteAdUnitId" +
                "\nLocal ID:\t\t\t$localAdUnitId"
        )
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        this.value = value
        refreshDebugMenuItem(value)
    }

    private companion object {

        /**
         * One category object is shared by every instance, so all delegates list their items
         * together in one collapsed section.
         */
        private val MENU_CATEGORY = DebugMenu.Category("Remote Ads Configuration", collapsed = true)
    }
}
