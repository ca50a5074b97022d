package com.zenrolio.photocalc;

import com.zenrolio.foundation.android.debug.DebugMenu;

/** Photocalc's debug-menu category; the integrity entries are added once per process. */
public final class PhotocalcDebug {
    public static final DebugMenu.Category menuCategory = new DebugMenu.Category("Photocalc");

    public static boolean integrityItemsAdded;

    private PhotocalcDebug() {
    }
}
