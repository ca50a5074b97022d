/*
 * Sends an intent as a broadcast with no required receiver permission and the given options
 * bundle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastUtils
{
    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options)
    {
        context.sendBroadcast(intent, null, options);
    }
}
