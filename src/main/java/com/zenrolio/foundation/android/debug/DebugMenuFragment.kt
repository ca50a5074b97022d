/*
 * Builds a preference screen from the items registered with DebugMenu, grouped by category. The
 * companion object adds the library's own debug items when the class is first initialized, which
 * is before any instance builds its screen. onCreatePreferences puts default-category items
 * straight on the screen and the others under a category header. It turns each item into either a
 * switch or a clickable text row, and that row or switch calls the item's listener with the
 * fragment's context.
 */
package com.zenrolio.foundation.android.debug

import android.os.Bundle
import androidx.annotation.Keep
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat

@Keep
internal class DebugMenuFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.createPreferenceScreen(requireContext()).run {
            // Categories appear in the iteration order of itemsByCategory. The default category
            // gets no header, so its items sit at the top level, at its place in that order.
            DebugMenu.itemsByCategory.forEach { (category, items) ->
                val preferenceCategory: PreferenceGroup = if (category == DebugMenu.defaultCategory) {
                    // If it is the default category, add items directly to the screen
                    this
                } else {
                    // If it is not the default category, create a new preference category
                    PreferenceCategory(requireContext()).apply {
                        title = category.title
                        summary = category.summary
                        isIconSpaceReserved = false

                        if (category.collapsed) {
                            // Only collapsed categories start with no child shown.
                            initialExpandedChildrenCount = 0
                        }

                    }.also {
                        // Add the preference category to the screen
                        this.addPreference(it)
                    }
                }

                // Items keep their registration order; an item is a switch or a text item.
                for (item in items) {
                    // Any item that is not a SwitchItem is cast to TextItem, so an item of another
                    // type would throw ClassCastException here.
                    val preference = when (item) {
                        is DebugMenuItem.SwitchItem -> createSwitchPreference(item)
                        else -> createTextPreference(item as DebugMenuItem.TextItem)
                    }

                    // Add the items from the category to the preference category or default category
                    preferenceCategory.addPreference(preference)
                }
            }

            // Show the built screen
            preferenceScreen = this
        }
    }

    private fun createTextPreference(item: DebugMenuItem.TextItem): Preference =
        Preference(requireContext()).apply {
            title = item.title
            summary = item.summary
            isIconSpaceReserved = false

            // Returning true consumes the click even when clickListener is null.
            setOnPreferenceClickListener {
                // The listener gets the fragment's context, so it can start an activity, as the
                // session-events item below does.
                item.clickListener?.run(requireContext())
                true
            }
        }

    private fun createSwitchPreference(item: DebugMenuItem.SwitchItem): Preference {
        return SwitchPreferenceCompat(requireContext()).apply {
            title = item.title
            summary = item.summary
            // With a key set, the switch stores its checked state in the preference manager's
            // shared preferences under that name.
            key = item.key
            isIconSpaceReserved = false

            // Returning true accepts the new value even when changeListener is null.
            setOnPreferenceChangeListener { _, newValue ->
                item.changeListener?.perform(requireContext(), newValue!!)
                true
            }
        }
    }

    companion object {

        /**
         * These items are registered once per process. Their listeners do nothing, so the switches
         * only record their state under the given keys.
         */
        init {
            DebugMenu.loggingCategory.let { category ->
                DebugMenu.addSwitchItem(
                    category = category,
                    title = "Show events toast",
                    key = "PREF_DEBUG_MENU_EVENTS_TOAST"
                ) { _, _ -> }

                // Opens LogViewerActivity with the intent built for this context.
                DebugMenu.addTextItem(
                    category = category,
                    title = "Show session events"
                ) { context ->
                    context.startActivity(LogViewerActivity.getIntent(context))
                }
            }

            DebugMenu.performanceCategory.let { category ->
                DebugMenu.addSwitchItem(
                    category = category,
                    title = "Show startup performance toast",
                    key = "PREF_DEBUG_MENU_STARTUP_TOAST"
                ) { _, _ -> }

                DebugMenu.addSwitchItem(
                    category = category,
                    title = "Show ads stack initialization toast",
                    key = "PREF_DEBUG_MENU_STARTUP_ADS"
                ) { _, _ -> }
            }

            // These keys lack the PREF_DEBUG_MENU_ prefix used above, so anything reading these
            // switches must use these exact strings.
            DebugMenu.adsCategory.let { category ->
                DebugMenu.addSwitchItem(category, "Show test banner ads", "DEBUG_MENU_TEST_BANNER_ADS") { _, _ -> }
                DebugMenu.addSwitchItem(category, "Show test interstitial ads", "DEBUG_MENU_TEST_INTERSTITIAL_ADS") { _, _ -> }
                DebugMenu.addSwitchItem(category, "Show test rewarded ads", "DEBUG_MENU_TEST_REWARDED_ADS") { _, _ -> }
                DebugMenu.addSwitchItem(category, "Show test native ads", "DEBUG_MENU_TEST_NATIVE_ADS") { _, _ -> }
            }

            // The click action is empty, so tapping this item does nothing.
            DebugMenu.localizationCategory.let { category ->
                DebugMenu.addTextItem(category, "Override locale") { }
            }
        }

        @JvmField
        val supportedLocales = arrayOf(
            "none", "af", "ar", "be", "bg", "ca", "cs", "da", "de", "el", "es", "et", "fa",
            "fi", "fr", "hi", "hr", "hu", "in", "it", "iw", "ja", "ko", "lt", "lv", "ms", "nb", "nl", "pl", "pt",
            "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr", "uk", "vi", "zh_cn", "zh_tw"
        )
    }
}
