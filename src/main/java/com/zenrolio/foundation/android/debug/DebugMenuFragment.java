/*
 * Shows the debug menu as a preference screen built in code. A static block registers logging,
 * performance, ads and localization entries with DebugMenu when the class is initialized.
 * onCreatePreferences then walks DebugMenu.itemsByCategory, putting root-category items straight
 * on the screen and the rest inside one PreferenceCategory per category. Each TextItem becomes a
 * plain Preference and each SwitchItem a SwitchPreferenceCompat that also receives the item's key,
 * and the handlers pass the hosting activity to the item's listener.
 */
package com.zenrolio.foundation.android.debug;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.c_2;
import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.checks.k_2;

import com.applovin.exoplayer2.analytics.m_2;
import com.applovin.exoplayer2.analytics.y_2;
import com.applovin.exoplayer2.a0_2;
import com.applovin.exoplayer2.b0_2;
import com.applovin.exoplayer2.c0_2;
import com.applovin.exoplayer2.e.f.h_2;
import com.applovin.exoplayer2.f0_2;
import com.applovin.exoplayer2.g0_2;
import com.applovin.exoplayer2.h0_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import startup.StartupToastListener;

@Keep
public final class DebugMenuFragment extends PreferenceFragmentCompat {
    public static final Companion Companion = new Companion(null);
    /**
     * Locale codes led by the entry "none"; assigned at the end of the static block, after all
     * menu entries are registered.
     */
    public static final String[] supportedLocales;

    static {
        // Runs once per class initialization, before any instance exists, so these entries are
        // already in DebugMenu when an instance reads DebugMenu.itemsByCategory.
        DebugMenu.MenuCategory loggingCategory = DebugMenu.loggingCategory;
        DebugMenu.addItem(loggingCategory, "Show events toast", "PREF_DEBUG_MENU_EVENTS_TOAST", new g0_2(8), 4);
        DebugMenu.addTitledItem(loggingCategory, "Show session events", null, new m_2(8));
        DebugMenu.MenuCategory performanceCategory = DebugMenu.performanceCategory;
        DebugMenu.addItem(performanceCategory, "Show startup performance toast", "PREF_DEBUG_MENU_STARTUP_TOAST", new StartupToastListener(), 4);
        DebugMenu.addItem(performanceCategory, "Show ads stack initialization toast", "PREF_DEBUG_MENU_STARTUP_ADS", new f0_2(5), 4);
        DebugMenu.MenuCategory adsCategory = DebugMenu.adsCategory;
        DebugMenu.addItem(adsCategory, "Show test banner ads", "DEBUG_MENU_TEST_BANNER_ADS", new c_2(), 4);
        DebugMenu.addItem(adsCategory, "Show test interstitial ads", "DEBUG_MENU_TEST_INTERSTITIAL_ADS", new a0_2(7), 4);
        DebugMenu.addItem(adsCategory, "Show test rewarded ads", "DEBUG_MENU_TEST_REWARDED_ADS", new b0_2(6), 4);
        DebugMenu.addItem(adsCategory, "Show test native ads", "DEBUG_MENU_TEST_NATIVE_ADS", new c0_2(5), 4);
        DebugMenu.addItem(adsCategory, "Show test AppOpen ads", "DEBUG_MENU_TEST_APPOPEN_ADS", new h_2(4), 4);
        DebugMenu.addTitledItem(DebugMenu.localizationCategory, "Override locale", null, new h0_2(9));
        supportedLocales = new String[]{
                "none", "af", "ar", "be", "bg", "ca", "cs", "da", "de", "el", "es", "et", "fa", "fi", "fr", "hi", "hr", "hu", "in", "it", "iw",
                "ja", "ko", "lt", "lv", "ms", "nb", "nl", "pl", "pt", "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr", "uk", "vi", "zh_cn", "zh_tw"
        };
    }

    /**
     * Public static entry points that forward their arguments unchanged to the private handlers
     * below and return the handler's result, which is always true.
     */
    public static boolean onTextPreferenceClick(DebugMenuItem.TextItem item, DebugMenuFragment fragment, Preference preference) {
        return handleTextClick(item, fragment, preference);
    }

    /**
     * The Serializable value is passed on to the handler as a plain Object.
     */
    public static boolean onSwitchPreferenceChange(DebugMenuItem.SwitchItem item, DebugMenuFragment fragment, Preference preference, Serializable value) {
        return handleSwitchChange(item, fragment, preference, value);
    }

    /**
     * Builds the switch row for a SwitchItem, copying its title, summary and key onto the
     * preference and storing in field g an androidx.fragment.app.f made from the item and this
     * fragment.
     */
    private final Preference createSwitchPreference(DebugMenuItem.SwitchItem item) {
        Preference preference = new SwitchPreferenceCompat(requireContext());
        preference.A(item.title);
        preference.y(item.summary);
        preference.x(item.key);
        // Clears E and calls i() only when E was set, so i() is skipped when the flag is already
        // off; the same step is repeated for text rows and categories.
        if (preference.E) {
            preference.E = false;
            preference.i();
        }
        preference.g = new androidx.fragment.app.f(item, this, 5);
        return preference;
    }

    /**
     * Forwards a switch change to the item's changeListener together with the activity; with no
     * listener the change goes nowhere, yet true is returned in both cases.
     */
    private static final boolean handleSwitchChange(DebugMenuItem.SwitchItem item, DebugMenuFragment this$0, Preference preference, Object value) {
        k_2.f(item, "$item");
        k_2.f(this$0, "this$0");
        k_2.f(preference, "<anonymous parameter 0>");
        DebugMenu.ItemClickListener listener = item.changeListener;
        if (listener != null) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so a change arriving while detached fails here; it is reached only when a
            // listener exists.
            FragmentActivity activity = this$0.requireActivity();
            k_2.e(activity, "requireActivity(...)");
            k_2.c(value);
            listener.onChange(activity, value);
        }
        return true;
    }

    /**
     * Builds a plain row for a TextItem with title and summary only, no key, and stores in field h
     * a y_2 made from the item and this fragment.
     */
    private final Preference createTextPreference(DebugMenuItem.TextItem item) {
        Preference preference = new Preference(requireContext());
        preference.A(item.title);
        preference.y(item.summary);
        if (preference.E) {
            preference.E = false;
            preference.i();
        }
        preference.h = new y_2(item, this);
        return preference;
    }

    /**
     * Calls the item's clickListener with the hosting activity when one is set; a row without a
     * listener does nothing but still returns true.
     */
    private static final boolean handleTextClick(DebugMenuItem.TextItem item, DebugMenuFragment this$0, Preference it) {
        k_2.f(item, "$item");
        k_2.f(this$0, "this$0");
        k_2.f(it, "it");
        DebugMenu.ClickListener clickListener = item.clickListener;
        if (clickListener != null) {
            FragmentActivity activity = this$0.requireActivity();
            k_2.e(activity, "requireActivity(...)");
            clickListener.onClick(activity);
        }
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // The screen is made in code rather than inflated: a fresh PreferenceScreen tied to this
        // fragment's PreferenceManager, filled category by category in the iteration order of
        // DebugMenu.itemsByCategory.
        PreferenceManager preferenceManager = getPreferenceManager();
        Context context = requireContext();
        PreferenceScreen screen = new PreferenceScreen(context, null);
        screen.l(preferenceManager);
        for (Map.Entry<DebugMenu.MenuCategory, List<DebugMenuItem>> entry : DebugMenu.itemsByCategory.entrySet()) {
            DebugMenu.MenuCategory category = entry.getKey();
            List<DebugMenuItem> items = entry.getValue();
            PreferenceGroup group;
            // Items of the root category go directly onto the screen
            if (k_2.a(category, DebugMenu.rootCategory)) {
                group = screen;
            } else {
                // A non-root category gets its own header group, added to the screen before its
                // items, so a category with an empty item list still shows its header.
                group = new PreferenceCategory(requireContext());
                group.A(category.title);
                group.y(category.summary);
                if (group.E) {
                    group.E = false;
                    group.i();
                }
                // Only collapsed categories call H(0) on the group; expanded ones skip the call.
                if (category.collapsed) {
                    group.H(0);
                }
                screen.D(group);
            }
            // Rows keep the order of the category's item list.
            for (DebugMenuItem item : items) {
                Preference preference;
                if (item instanceof DebugMenuItem.TextItem) {
                    preference = createTextPreference((DebugMenuItem.TextItem) item);
                } else {
                    // Only TextItem and SwitchItem are handled; any other DebugMenuItem
                    // implementation aborts screen building with NoWhenBranchMatchedException.
                    if (!(item instanceof DebugMenuItem.SwitchItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    preference = createSwitchPreference((DebugMenuItem.SwitchItem) item);
                }
                group.D(preference);
            }
        }
        // The screen is handed to the fragment only after every category and item is in place.
        setPreferenceScreen(screen);
    }

    /**
     * Holds no members; its constructor ignores the marker argument, and the static Companion
     * field holds its one instance.
     */
    public static final class Companion {
        public Companion(cj.f marker) {
        }
    }
}
