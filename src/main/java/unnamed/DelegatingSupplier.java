/*
 * Returns a value picked by kind on each invoke: kind 0 combines the uw2 held in value with its j
 * array, kind 1 reads the first ValueSource of a list, and any other kind builds a fresh
 * ReviewView for a Context.
 */
package unnamed;

import android.content.Context;

import com.zenrolio.foundation.android.userinteraction.subscription.view.UserReviewsCarousel;

import java.util.List;

public final class DelegatingSupplier implements hi1 {
    public final int kind;

    public final Object value;

    public DelegatingSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                uw2 descriptor = (uw2) this.value;
                return IntentExtras2.combine(descriptor, (zd3[]) descriptor.j.getValue());
            case 1:
                // An empty list throws IndexOutOfBoundsException here.
                return ((ValueSource) ((List) this.value).get(0)).get();
            default:
                Context context = (Context) this.value;
                y62<Object>[] properties = UserReviewsCarousel.$$delegatedProperties;
                return new UserReviewsCarousel.ReviewView(context);
        }
    }
}
