package unnamed;

import com.zenrolio.foundation.android.BaseApplication;

import java.util.Objects;

public final class ApiClientProvider implements Function0 {
    public final int kind;

    public ApiClientProvider(int p1) {
        this.kind = p1;
    }

    @Override
    public final Object invoke() {

        // Kind 0 builds a new HTTP API client on every call; any other kind builds a
        // SubscriptionViewFactory.
        switch (this.kind) {
            case 0: {
                HttpApi.Builder builder = new HttpApi.Builder();
                Lazy lazyInstance = ApiServices.instance;
                BaseApplication baseApplication = BaseApplication.getInstance();
                baseApplication.getClass();
                // The application must implement ConfigurationModule, or this cast throws
                // ClassCastException.
                ConfigurationModule applicationConfiguration = (ConfigurationModule) baseApplication;
                builder.baseUrl("https://api.example");
                HttpClient client = (HttpClient) ApiServices.httpClient.getValue();
                // A null shared client fails here with "client == null" instead of later inside
                // the builder.
                Objects.requireNonNull(client, "client == null");
                builder.client = client;
                Object converter = ApiServices.converterFactory.getValue();
                // The shared converter factory must be non-null.
                converter.getClass();
                ConverterFactory converterFactory = (ConverterFactory) converter;
                builder.converterFactories.add(converterFactory);
                return builder.build();
            }
            default:
                return new SubscriptionViewFactory();
        }
    }
}
