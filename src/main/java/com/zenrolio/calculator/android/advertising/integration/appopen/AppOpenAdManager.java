/*
 * Exposes a constant whose first read initializes the class. Initialization creates a
 * SharedPreferencesStore and adds a "Show test AppOpen Ad" item to the debug menu's ads category.
 */
package com.zenrolio.calculator.android.advertising.integration.appopen;

import com.zenrolio.foundation.android.debug.DebugMenu;

import app.android.SharedPreferencesStore;

public final class AppOpenAdManager {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new SharedPreferencesStore();
        DebugMenu.MenuCategory category = DebugMenu.adsCategory;
        DebugMenu.addItem(category, "Show test AppOpen Ad", "DEBUG_MENU_TEST_APPOPEN_ADS", null, 20);
    }
}
