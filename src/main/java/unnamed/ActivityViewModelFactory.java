/*
 * Produces an InterstitialMediator on request. produce looks the Activity up in the given registry
 * and pairs it with the map read from the lazy provider.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.Map;

import kotlin.Lazy;

public final class ActivityViewModelFactory implements ResultProducer {

    public final Lazy<Map<String, InterstitialAdSpec>> provider;

    public ActivityViewModelFactory(@NonNull Lazy<Map<String, InterstitialAdSpec>> provider) {
        this.provider = provider;
    }

    @Override
    public @NonNull
    Object produce(@NonNull ComponentLookup registry) {
        Activity activity = registry.get(Activity.class);
        // Kotlin Lazy computes the map at the first getValue and returns that same map on later
        // calls.
        return new InterstitialMediator(activity, this.provider.getValue());
    }
}
