package unnamed;

import java.util.Objects;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiClientProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ApiClientProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {

        // Kind 0 builds a new HTTP API client on every call. (The group's other kind, a
        // SubscriptionViewFactory, belongs to the subscription screens and is built there.)
        Retrofit.Builder builder = new Retrofit.Builder();
        // The backend's address is a setting; the default is the placeholder host of the code.
        builder.baseUrl(NetworkModule.baseUrl());
        OkHttpClient client = (OkHttpClient) NetworkModule.backendHttpClient.getValue();
        // A null shared client fails here with "client == null" instead of later inside
        // the builder.
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        Object converter = NetworkModule.converterFactory.getValue();
        // The shared converter factory must be non-null.
        converter.getClass();
        Converter.Factory converterFactory = (Converter.Factory) converter;
        builder.addConverterFactory(converterFactory);
        return builder.build();
    }
}
