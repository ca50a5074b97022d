/*
 * One Function1 that runs one of four actions chosen by caseIndex, with target as the receiver and
 * the invoke argument as input. Case 0 asks the cross-promo show logic whether an app is not
 * installed. Case 1 handles a feedback form: it hides the keyboard, then either finishes the
 * activity or steps back a fragment. Case 2 selects a subscription product, and any other index
 * stores an error on a handler. Case 0 returns the show logic's result and the others return Unit.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerApp;
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerShowLogic;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;

import java.util.ArrayList;

public final class DelegatingAction implements Function1 {
    /**
     * 0, 1 and 2 have their own cases, and every other value, negative included, falls to the
     * error-handler case.
     */
    public final int caseIndex;
    /**
     * Cast to a different type in each case, so a target that does not match caseIndex throws
     * ClassCastException.
     */
    public final Object target;

    public DelegatingAction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.caseIndex;
        Object target = this.target;

        switch (caseIndex) {
            case 0:
                return CrossPromoBannerShowLogic.isNotInstalledApp((CrossPromoBannerShowLogic) target, (CrossPromoBannerApp) arg);
            case 1:
                FeedbackActivity activity = (FeedbackActivity) target;
                FeedbackFormState form = (FeedbackFormState) arg;
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                form.getClass();

                activity.getBinding().submitButton.setEnabled(false);

                View currentFocus = activity.getCurrentFocus();
                // With no focused view, the activity's content root is used so the insets
                // controller still has a view to act on.
                if (currentFocus == null) {
                    currentFocus = ActivityHelper.requireViewById(activity, android.R.id.content);
                    currentFocus.getClass();
                }

                Window window = activity.getWindow();
                window.getClass();

                // 8 is the IME insets type: hides the soft keyboard
                new InsetsController(window, currentFocus).impl.hide(8);
                ArrayList<androidx.fragment.app.a> backStack = activity.getSupportFragmentManager().d;

                // A null list counts as size 0 and takes the finishing path.
                int backStackSize = (backStack != null ? backStack.size() : 0);

                // With size 0 a closed event is emitted and the activity finishes; otherwise the
                // fragment manager's v is called with a new n(-1, 0) and the activity stays open.
                if (backStackSize == 0) {
                    EventFlow dispatcher = FeedbackEvents.flow;
                    FeedbackEvents.emit(FeedbackClosedEvent.INSTANCE);
                    activity.finish();
                } else {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    supportFragmentManager.v(supportFragmentManager.new n(-1, 0), false);
                }

                return Unit.INSTANCE;
            case 2:
                SubscriptionFragment fragment = (SubscriptionFragment) target;
                ProductInfo productInfo = (ProductInfo) arg;
                SubscriptionFragment.Companion companion2 = SubscriptionFragment.Companion;
                productInfo.getClass();

                // The purchase helper is told of the interaction before the view model's selection
                // changes.
                fragment.purchaseHelper.onInteraction();
                fragment.getViewModel().selectProduct(productInfo);

                return Unit.INSTANCE;
            default:
                ErrorHandler2 handler = (ErrorHandler2) target;
                ErrorInfo error = (ErrorInfo) arg;
                error.getClass();
                // Overwrites any earlier error, so only the latest one is kept.
                handler.lastError = error;
                return Unit.INSTANCE;
        }
    }
}
