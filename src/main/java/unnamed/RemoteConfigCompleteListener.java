/*
 * The request is told that the fetch has ended, whether the task succeeded or failed. The client
 * field is stored, but onComplete does not read it.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reports the end of the fetch, whatever its outcome.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final RemoteConfigSource client;
    public final AnalyticsConfig request;

    public RemoteConfigCompleteListener(RemoteConfigSource client, AnalyticsConfig request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // This runs for both outcomes, so it cannot tell whether values arrived.
        request.onCompleted();
    }
}
