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
        // Preferences are created in code on each call, and rootKey is not used.
        preferenceManager.createPreferenceScreen(requireContext()).run {
            // Categories appear in itemsByCategory order. Default-category items go straight onto
            // the screen without a header.
            DebugMenu.itemsByCategory.forEach { (category, items) ->
                val preferenceCategory: PreferenceGroup = if (category == DebugMenu.defaultCategory) {
                    // If it is the default category, add items directly to the screen
                    this
                } else {
                    // If it is not the default category, create a new preference category
                    PreferenceCategory(requireContext()).apply {
                        A(category.title)
                        y(category.summary)

                        // Clear the flag and notify of the change
                        if (D) {
                            D = false
                            i()
                        }

                        if (category.collapsed) {
                            // Only collapsed categories receive L(0).
                            L(0)
                        }

                    }.also {
                        // Add the preference category to the screen
                        this.D(it)
                    }
                }

                // Items keep their registration order. This `when` compiles without else only
                // because Switch and Text cover every DebugItem.
                for (item in items) {
                    val preference = when (item) {
                        is DebugItem.Switch -> createSwitchPreference(item)
                        is DebugItem.Text -> createTextPreference(item)
                    }

                    // Add the items from the category to the preference category or default category
                    preferenceCategory.D(preference)
                }
            }

            // Show the built screen
            preferenceScreen = this
        }
    }

    private fun createTextPreference(item: DebugItem.Text): Preference =
        Preference(requireContext()).apply {
            A(item.title)
            y(item.summary)

            // Clear the flag and notify of the change
            if (D) {
                D = false
                i()
            }

            // Returning true consumes the click even when callback is null.
            setOnPreferenceClickListener {
                item.callback?.run(requireContext())
                true
            }
        }

    private fun createSwitchPreference(item: DebugItem.Switch): Preference {
        return SwitchPreferenceCompat(requireContext()).apply {
            A(item.title)
            y(item.summary)
            x(item.key)

            // Clear the flag and notify of the change
            if (D) {
                D = false
                i()
            }

            // Returning true accepts the new value even when action is null.
            setOnPreferenceChangeListener { _, newValue ->
                item.action?.perform(requireContext(), newValue)
                true
            }
        }
    }

    companion object {

        /**
         * This runs once, when the class is first loaded, so these items are registered before any
         * instance builds its screen.
         */
        init {
            DebugMenu.loggingCategory.let { category ->
                DebugMenu.addSwitchItem(
                    category = category,
                    title = "Show events toast",
                    key = "PREF_DEBUG_MENU_EVENTS_TOAST"
                ) { _, _ -> }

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

            DebugMenu.adsCategory.let { category ->
                DebugMenu.addSwitchItem(category, "Show test banner ads", "DEBUG_MENU_TEST_BANNER_ADS") { _, _ -> }
                DebugMenu.addSwitchItem(category, "Show test interstitial ads", "DEBUG_MENU_TEST_INTERSTITIAL_ADS") { _, _ -> }
                DebugMenu.addSwitchItem(category, "Show test rewarded ads", "DEBUG_MENU_TEST_REWARDED_ADS") { _, _ -> }
                DebugMenu.addSwitchItem(category, "Show test native ads", "DEBUG_MENU_TEST_NATIVE_ADS") { _, _ -> }
            }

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
