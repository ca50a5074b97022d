/*
 * Presenter that creates a features carousel view and then forwards position and feature-list
 * updates to it. `createView` must run first, because it builds the two callbacks bound to the new
 * view. Until then, `setPosition` and `setFeatures` do nothing. `setCallback` ignores its
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.view.StandardFeaturesCarousel;

import java.util.List;

public final class StandardFeaturesCarouselPresenter implements PresenterCallback, CarouselListener {

    public IntCallback intCallback;
    public ListCallback listCallback;

    @Override
    public final View createView(Context context, FrameLayout container, SubscriptionConfig subscriptionConfig) {

        View view = new StandardFeaturesCarousel(context, null, 0, 6, null);

        // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the carousel fills its parent
        // in width and height.
        view.setLayoutParams(
                new ViewGroup.LayoutParams(-1, -1));

        // Each call to createView replaces both callbacks, so later updates go only to the newest
        // carousel.
        intCallback = new IntCallback(view, 1);
        // The list callback is built with the carousel and the updateFeatures(List) signature.
        listCallback = new ListCallback(1, view, StandardFeaturesCarousel.class, "updateFeatures",
                "updateFeatures(Ljava/util/List;)V", 0);

        return view;
    }

    @Override
    public void setCallback(PresenterListener callback) {

    }

    @Override
    public final void setPosition(int position) {
        IntCallback callback = intCallback;
        // The null check covers calls made before createView.
        if (callback != null) {
            callback.invoke(position);
        }
    }

    @Override
    public final void setFeatures(List<Feature> features) {
        ListCallback callback = listCallback;
        if (callback != null) {
            callback.invoke(features);
        }
    }

}
