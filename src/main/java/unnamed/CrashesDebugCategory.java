/*
 * Defines the "Crashes" debug-menu category as one shared constant.
 */
package unnamed;

import com.zenrolio.foundation.android.debug.DebugMenu;

public class CrashesDebugCategory {

    public static final DebugMenu.Category crashesCategory = new DebugMenu.Category("Crashes", null, false);
}
