/*
 * A drawer text entry that is visible only if debug settings report enabled when the view is
 * built, and opens DebugMenuActivity on click. While attached to a window it keeps its
 * DebugMenuListener in the shared DebugSettings.listeners, adding it on attach and removing it on
 * detach.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.debug.DebugSettings
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import com.zenrolio.foundation.android.debug.DebugMenuActivity
import debugmenu.DebugMenuListener

public class DrawerDebugItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_VALUE
) : DrawerTextItem(
    context, attrs,
    defStyleAttr
) {

    /**
     * Built once per view around this item and registered only between attach and detach.
     */
    private val debugListener = DebugMenuListener(this)

    init {
        isVisible = DebugSettings.isEnabled()
        setOnClickListener { context.startActivity(Intent(context, DebugMenuActivity::class.java)) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugSettings.listeners.add(debugListener)
    }

    override fun onDetachedFromWindow() {
        DebugSettings.listeners.remove(debugListener)
        super.onDetachedFromWindow()
    }

    private companion object {

        const val NO_VALUE = 0
    }
}
