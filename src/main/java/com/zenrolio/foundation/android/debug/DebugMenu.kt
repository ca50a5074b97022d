package com.zenrolio.foundation.android.debug

import android.content.Context

/**
 * The debug menu: switches and text items by category, shown by DebugMenuFragment in registration
 * order. It stays disabled in release builds: only a debug build or a test turns it on.
 */
object DebugMenu {
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    class Category @JvmOverloads constructor(
        val title: String,
        val summary: String? = null,
        val collapsed: Boolean = false,
    )

    /** Called with the new value when a switch changes. */
    fun interface ItemClickListener {
        fun perform(context: Context, value: Any)
    }

    /** Called when a text item is clicked. */
    fun interface ClickListener {
        fun run(context: Context)
    }

    /** Items appear directly on the screen, without a header. */
    @JvmField
    val defaultCategory = Category("App")

    @JvmField
    val loggingCategory = Category("Logging")

    @JvmField
    val performanceCategory = Category("Performance")

    @JvmField
    val adsCategory = Category("Ads")

    @JvmField
    val localizationCategory = Category("Localization")

    @JvmField
    val itemsByCategory = LinkedHashMap<Category, MutableList<DebugMenuItem>>()

    @JvmStatic
    @JvmOverloads
    fun addSwitchItem(category: Category, title: String, key: String, summary: String? = null, action: ItemClickListener? = null): DebugMenuItem =
        add(category, DebugMenuItem.SwitchItem(title, summary, key, action))

    @JvmStatic
    @JvmOverloads
    fun addTextItem(category: Category, title: String, summary: String? = null, callback: ClickListener? = null): DebugMenuItem =
        add(category, DebugMenuItem.TextItem(title, summary, callback))

    @JvmStatic
    fun removeItem(category: Category, item: DebugMenuItem) {
        synchronized(itemsByCategory) {
            itemsByCategory[category]?.remove(item)
        }
    }

    private fun add(category: Category, item: DebugMenuItem): DebugMenuItem {
        synchronized(itemsByCategory) {
            itemsByCategory.getOrPut(category) { ArrayList() }.add(item)
        }
        return item
    }
}
