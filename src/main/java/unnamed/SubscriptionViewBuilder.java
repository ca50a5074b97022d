/*
 * Builds parts of a subscription screen inside a LinearLayout. inflateFeatures adds the features
 * block with a given number of empty rows and returns its root. bindFeatures then fills those rows
 * from a feature list, by position. addReviews appends a reviews carousel or, when there are no
 * reviews, a plain spacer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.zenrolio.foundation.android.userinteraction.TextValueUtils;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeFeaturesBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ItemFeatureBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType;
import com.zenrolio.foundation.android.userinteraction.subscription.model.UserReview;
import com.zenrolio.foundation.android.userinteraction.subscription.view.UserReviewsCarousel;

import java.util.List;
import java.util.Objects;

public final class SubscriptionViewBuilder {

    /**
     * Attaches the features block to linearLayout at once, then inflates n item rows into the
     * block's root, giving each title the theme's subscription font.
     */
    public static final LinearLayout inflateFeatures(final LinearLayout linearLayout, final int n) {
        final Context context = linearLayout.getContext();
        final LayoutInflater from = LayoutInflater.from(context);
        final View inflate = from.inflate(R.layout.include_features, (ViewGroup)linearLayout, false);
        linearLayout.addView(inflate);
        final IncludeFeaturesBinding bind = IncludeFeaturesBinding.bind(inflate);
        // The typeface is resolved once, and only when there are rows to style.
        if (n != 0) {
            final Context context2 = linearLayout.getContext();
            final Context context3 = linearLayout.getContext();
            final Typeface resolveThemeFont = ThemeAttributes.resolveThemeFont(context3, R.attr.subscriptionFontFamily);
            final Typeface featureTypeface = TypefaceFactory.create(context2, resolveThemeFont, FontWeight.DEFAULT);
            for (int i = 0; i < n; ++i) {
                final Context context4 = linearLayout.getContext();
                final LayoutInflater from2 = LayoutInflater.from(context4);
                final LinearLayout container = bind.rootView;
                // Rows are inflated unattached and then added explicitly, keeping insertion order
                // so bindFeatures can find them by index.
                final View inflate2 = from2.inflate(R.layout.item_feature, (ViewGroup)container, false);
                container.addView(inflate2);
                ItemFeatureBinding.bind(inflate2).title.setTypeface(featureTypeface);
            }
        }
        final LinearLayout root = bind.rootView;
        return root;
    }

    public static final void addReviews(final LinearLayout linearLayout, final SubscriptionType subscriptionType) {
        List<UserReview> reviews = null;
        // Only a ReviewsSubscriptionType can supply reviews; any other type, or a null review
        // list, takes the spacer branch.
        final ReviewsSubscriptionType reviewsType = subscriptionType instanceof ReviewsSubscriptionType ? ((ReviewsSubscriptionType) subscriptionType) : null;
        if (reviewsType != null) {
            reviews = reviewsType.getReviews();
        }
        if (reviews != null) {
            final Context context = linearLayout.getContext();
            // -1 is MATCH_PARENT width; the spacer is 12 units high, as converted by
            // Dimensions.toPixels.
            linearLayout.addView((View)new Space(context), new ViewGroup.LayoutParams(-1, Dimensions.toPixels(12.0f, 1)));
            final Context context2 = linearLayout.getContext();
            final UserReviewsCarousel userReviewsCarousel = new UserReviewsCarousel(Objects.requireNonNull(context2), reviews);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // reviewsType is non-null here because reviews is only set through it; non-compact
            // carousels get 16-unit margins above and below.
            if (!reviewsType.isCompact()) {
                layoutParams.topMargin = Dimensions.toPixels(16.0f, 1);
                layoutParams.bottomMargin = Dimensions.toPixels(16.0f, 1);
            }
            linearLayout.addView((View)userReviewsCarousel, (ViewGroup.LayoutParams)layoutParams);
        }
        else {
            final Context context3 = linearLayout.getContext();
            linearLayout.addView((View)new Space(context3), new ViewGroup.LayoutParams(-1, Dimensions.toPixels(16.0f, 1)));
        }
    }

    /**
     * Expects linearLayout to be the root from inflateFeatures, with at least as many rows as
     * features; the feature at index i fills child i's icon, title and summary.
     */
    public static final void bindFeatures(final LinearLayout linearLayout, final List<? extends Feature> list) {
        IncludeFeaturesBinding.bind((View)linearLayout);
        int n = 0;
        for (final Object next : list) {
            // The counter turns negative only after int overflow, which ends the loop with an
            // exception instead of a bad index.
            if (n < 0) {
                CollectionUtils2.indexOverflow();
                throw null;
            }
            final Feature feature = (Feature)next;
            final ItemFeatureBinding bind2 = ItemFeatureBinding.bind(linearLayout.getChildAt(n));
            bind2.icon.setImageResource(feature.imageResId);
            TextValueUtils.applyTo(bind2.title, feature.title);
            TextValueUtils.applyTo(bind2.summary, feature.summary);
            ++n;
        }
    }
}
