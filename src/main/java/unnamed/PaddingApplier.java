/*
 * Sets a view's padding to its initial padding plus the current window insets and returns Unit.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

public final class PaddingApplier implements TriFunction {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj2;
        InitialPadding initialPadding = (InitialPadding) obj3;
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;
        view.getClass();
        windowInsetsCompat.getClass();
        initialPadding.getClass();
        WindowInsetsCompat.Impl impl = windowInsetsCompat.impl;
        // The bottom inset uses type mask 8 when that type is visible and mask 519 otherwise;
        // left, top and right come from mask 647.
        int bottomInset = impl.getInsets(!impl.isVisible(8) ? 519 : 8).bottom;
        Insets insets = impl.getInsets(647);
        insets.getClass();
        int top = initialPadding.top + insets.top;
        int bottom = initialPadding.bottom + bottomInset;
        // Padding is rebuilt from the stored initial values on every call, so repeated calls don't
        // accumulate; an initial top of 16 with an inset top of 24 gives 40.
        view.setPadding(initialPadding.left + insets.left, top, initialPadding.right + insets.right, bottom);
        return Unit.INSTANCE;
    }
}
