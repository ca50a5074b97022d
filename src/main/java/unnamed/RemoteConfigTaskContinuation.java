package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * After a successful fetch (a failure fails the chain), activates the fetched values.
 */
public final class RemoteConfigTaskContinuation implements Continuation<Void, Task<Boolean>> {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigTaskContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Task<Void> task) {
        task.getResult();
        return remoteConfig.activate();
    }
}
