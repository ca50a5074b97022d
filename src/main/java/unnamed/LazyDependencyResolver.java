/*
 * Builds a dependency on demand when invoked: type 0 yields a RemoteService proxy from the lazily
 * created Retrofit, and any other type yields an OkHttpClient derived from the shared base client
 * with four interceptors appended.
 */
package unnamed;

import com.zenrolio.photocalc.integrity.IntegrityCheckInterceptor;
import com.zenrolio.photocalc.integrity.IntegrityTokenInterceptor;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * One lazy provider per type: 0 the Wolfram service, 1 the backend's HTTP client. (The group's
 * other types belong to the solution screen's settings and are resolved there.)
 */
public final class LazyDependencyResolver implements kotlin.jvm.functions.Function0 {

	public final int type;

	public LazyDependencyResolver(int type) {
		this.type = type;
	}

	@Override
	public final Object invoke() {
		switch (type) {
		case 0: {
			Object value = NetworkModule.apiFactory.getValue();
			// Retrofit.create builds the service proxy from the interface's annotations.
			return ((Retrofit) value).create(RemoteService.class);
		}
		default: {
			OkHttpClient client = NetworkModule.httpClient.getValue();
			// newBuilder shares the base client's pool and dispatcher, but the interceptors added
			// below go only into the returned client, leaving the base client unchanged.
			OkHttpClient.Builder builder = client.newBuilder();
			RequestInterceptor requestInterceptor = NetworkModule.requestInterceptor.getValue();
			// The builder's live interceptor list: OkHttp runs application interceptors in list
			// order, after any the base client already had, so request, integrity check, response
			// and integrity token run in that sequence.
			List<Interceptor> interceptors = builder.interceptors();
			interceptors.add(requestInterceptor);
			IntegrityCheckInterceptor integrityCheckInterceptor = (IntegrityCheckInterceptor) NetworkModule.integrityCheckInterceptor
					.getValue();
			interceptors.add(integrityCheckInterceptor);
			ResponseInterceptor responseInterceptor = NetworkModule.responseInterceptor.getValue();
			interceptors.add(responseInterceptor);
			IntegrityTokenInterceptor integrityTokenInterceptor = (IntegrityTokenInterceptor) NetworkModule.integrityTokenInterceptor
					.getValue();
			interceptors.add(integrityTokenInterceptor);
			return builder.build();
		}
		}
	}
}
