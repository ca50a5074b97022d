/*
 * A one-shot layout listener. After the first global layout it unregisters itself, then reads the
 * bottom edge of the binding's app image. It stores that value in the owner's imageBottom
 * delegated property.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAppImageBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

public final class ViewBottomMeasurer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ScrollableStandardView owner;
    public final IncludeAppImageBinding binding;

    public ViewBottomMeasurer(View view, ScrollableStandardView owner, IncludeAppImageBinding binding) {
        this.view = view;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Removing the listener first makes the measurement run only once, even though later
        // layouts would fire it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The cast requires the observed view to be a NoEmojiSupportTextView, or it throws
        // ClassCastException.
        NoEmojiSupportTextView textView = (NoEmojiSupportTextView) view;
        int bottom = this.binding.appImage.getBottom();
        ScrollableStandardView owner = this.owner;
        // bottom is in the image's parent coordinates and is only meaningful after layout, which
        // is why it is read here.
        owner.imageBottom.setValue(owner, ScrollableStandardView.properties[0], bottom);
    }
}
