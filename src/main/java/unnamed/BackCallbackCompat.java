/*
 * Registers a back callback on an OnBackInvokedDispatcher through one static helper.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackCompat {
    public static void registerCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        // Runs ahead of default-priority back callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback);
    }
}
