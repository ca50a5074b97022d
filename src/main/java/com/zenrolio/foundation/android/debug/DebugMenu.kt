package com.zenrolio.foundation.android.debug

/**
 * The debug menu. It stays disabled in release builds: only a debug build or a test turns it on.
 */
object DebugMenu {
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
