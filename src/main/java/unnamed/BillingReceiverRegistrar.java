/*
 * Registers a receiver that accepts broadcasts only from senders holding the Play Billing Library
 * broadcast permission. The scheduler is null, so onReceive runs on the main thread, and the
 * caller's flags pass through.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class BillingReceiverRegistrar {
    public static void registerBillingReceiver(final Context context, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter, final int flags) {
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
