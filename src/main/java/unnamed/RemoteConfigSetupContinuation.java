package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * After the settings are applied (a failure there fails the chain), fetches the values.
 */
public final class RemoteConfigSetupContinuation implements Continuation<Void, Task<Void>> {
    public final FirebaseRemoteConfig remoteConfig;
    public final AnalyticsConfig request;

    public RemoteConfigSetupContinuation(FirebaseRemoteConfig remoteConfig, AnalyticsConfig request) {
        this.remoteConfig = remoteConfig;
        this.request = request;
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        task.getResult();
        return remoteConfig.fetch();
    }
}
