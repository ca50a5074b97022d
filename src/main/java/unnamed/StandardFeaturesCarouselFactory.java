/*
 * Each call to invoke builds a new FeatureAdapter for StandardFeaturesCarousel, using the Context
 * given at construction.
 */
package unnamed;

import android.content.Context;

import com.zenrolio.foundation.android.userinteraction.subscription.view.StandardFeaturesCarousel;

public final class StandardFeaturesCarouselFactory implements Function0 {
    public final Context context;

    public StandardFeaturesCarouselFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        PropertyReference<Object>[] properties = StandardFeaturesCarousel.delegatedProperties;
        return new StandardFeaturesCarousel.FeatureAdapter(this.context);
    }
}
