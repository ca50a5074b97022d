package unnamed;

import kotlin.jvm.functions.Function0;
import retrofit2.Retrofit;

public final class LazyServiceProvider implements Function0 {
    public final int providerId;

    public LazyServiceProvider(final int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        // Builds the MathPix service of the equation sheet. (The group's other ids, the
        // settings of the solution screen, are resolved there.)
        return ((Retrofit) NetworkModule.apiFactory.getValue()).create(MathPixApi.class);
    }
}
