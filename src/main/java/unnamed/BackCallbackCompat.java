package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackCompat {
    public static void registerCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        // 1000000 is PRIORITY_OVERLAY, so this callback runs ahead of default-priority back
        // callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
