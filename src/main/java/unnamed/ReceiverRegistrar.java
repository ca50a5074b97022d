/*
 * Wraps Context.registerReceiver with an explicit flags argument. The first variant passes 2 every
 * time, and the second passes the caller's flags unchanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }

    public static void registerReceiverWithFlags(Context context, ReceiverFilter receiver, IntentFilter filter, int i) {
        context.registerReceiver(receiver, filter, i);
    }
}
