/*
 * Reports whether connectivity is available by getting the ConnectivityManager and checking that
 * its tracked network state is not UNDEFINED.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityAvailability {
    public static final boolean isConnectivityAvailable(Context context) {
        Object networkState = ContextHelper.getSystemService(context, ConnectivityManager.class);
        if (networkState != null) {
            return NetworkStateTracker.of((ConnectivityManager) networkState).currentState() != NetworkState.UNDEFINED;
        } else {
            // A missing service is reported and counts as no connectivity.
            ErrorReporter.report("The service ConnectivityManager could not be retrieved.");
            return false;
        }
    }
}
