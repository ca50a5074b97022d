/*
 * Adapts one stored target to two callback interfaces. handle passes the provider on with the
 * target cast to AnalyticsDeferredProxy, and then passes the task on with the target cast to
 * FirebaseRemoteConfig. Calling the method that doesn't match the target's type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DeferredBridge implements Deferred.DeferredHandler, Continuation {
    public final Object target;

    public DeferredBridge(Object target) {
        this.target = target;
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override
    public Object then(Task task) {
        return FirebaseRemoteConfig.b((FirebaseRemoteConfig) this.target, task);
    }
}
