/*
 * Passes each failed Google API client connection result, unchanged, to an external static
 * handler.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleConnectionFailureHandler implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        com.inmobi.media.e6.a(connectionResult);
    }
}
