package com.zenrolio.photocalc;

import com.zenrolio.foundation.android.debug.DebugMenu;

/**
 * Photocalc's debug-menu category; integrityItemsAdded keeps its integrity items to one set per
 * process.
 */
public final class PhotocalcDebug {
    public static final DebugMenu.Category menuCategory = new DebugMenu.Category("Photocalc");
    public static boolean integrityItemsAdded;
}
