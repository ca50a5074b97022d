/*
 * A failed fetch task passes its exception straight to the request. The listener does nothing else
 * and does not read its client field.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Hands a failed fetch's error to the request.
 */
public final class RemoteConfigFailureListener implements OnFailureListener {
    public final RemoteConfigSource client;
    public final AnalyticsConfig request;

    public RemoteConfigFailureListener(RemoteConfigSource client, AnalyticsConfig request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void onFailure(Exception error) {
        request.onFailed(error);
    }
}
