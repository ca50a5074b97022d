/*
 * One-shot layout listener for a ViewPager2 carousel. After the first global layout it unregisters
 * itself, then finds the RecyclerView that is the first child of binding.viewPager. It marks that
 * RecyclerView's whole area as a system gesture exclusion rectangle, so edge swipes there reach
 * the pager instead of the system gesture.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewStandardFeaturesCarouselBinding;

public final class PagerGestureExclusionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final ViewStandardFeaturesCarouselBinding binding;

    public PagerGestureExclusionListener(View view, ViewStandardFeaturesCarouselBinding viewStandardFeaturesCarouselBinding) {
        this.view = view;
        this.binding = viewStandardFeaturesCarouselBinding;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Removed first so the rectangle is set once, using sizes from a layout that has
        // completed.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewPager2 viewPager2 = (ViewPager2) view;
        ViewGroup container = this.binding.viewPager;
        // First child of the container, or null when it has none
        View firstChild;
        if (container.getChildCount() > 0) {
            firstChild = container.getChildAt(0);
            // A null child at index 0 despite a positive child count is reported as
            // IndexOutOfBoundsException.
            if (firstChild == null) {
                throw new IndexOutOfBoundsException();
            }
        } else {
            firstChild = null;
        }
        // When the container has no children or its first child is not a RecyclerView, nothing is
        // excluded.
        RecyclerView recyclerView = firstChild instanceof RecyclerView ? (RecyclerView) firstChild : null;
        if (recyclerView != null) {
            // The rectangle is in the RecyclerView's own coordinates and covers its current size,
            // for example 0,0 to 1080,600.
            recyclerView.setSystemGestureExclusionRects(ListUtils.singletonList(new Rect(0, 0, recyclerView.getWidth(), recyclerView.getHeight())));
        }
    }
}
