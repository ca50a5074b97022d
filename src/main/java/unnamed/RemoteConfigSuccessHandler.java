/*
 * The request receives the remote config, wrapped in FirebaseRemoteConfigWrapper, once activation
 * has finished. The flag from activation is ignored.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Once the values are active, hands them to the request.
 */
public final class RemoteConfigSuccessHandler implements Function1<Boolean, Unit> {
    public final FirebaseRemoteConfig remoteConfig;
    public final RemoteConfigSource client;
    public final AnalyticsConfig request;

    public RemoteConfigSuccessHandler(FirebaseRemoteConfig remoteConfig, RemoteConfigSource client, AnalyticsConfig request) {
        this.remoteConfig = remoteConfig;
        this.client = client;
        this.request = request;
    }

    @Override
    public Unit invoke(Boolean activated) {
        // The request is handed the values whether or not activation replaced the earlier ones.
        // Either way, the wrapper reads whatever values are active.
        request.onFetched(new FirebaseRemoteConfigWrapper(remoteConfig));
        return Unit.INSTANCE;
    }
}
