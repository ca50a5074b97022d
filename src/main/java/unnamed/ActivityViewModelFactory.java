package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Makes a new InterstitialMediator on each call from the registry's Activity and the provider's
 * current value.
 */
public final class ActivityViewModelFactory implements ResultProducer {

    public final ProviderHolder provider;

    public ActivityViewModelFactory(@NonNull ProviderHolder provider) {
        this.provider = provider;
    }

    @Override
    public @NonNull
    Object produce(@NonNull Registry registry) {
        Activity activity = registry.get(Activity.class);
        return new InterstitialMediator(activity, this.provider.getValue());
    }
}
