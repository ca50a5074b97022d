/*
 * Routes clicks from several unrelated screens through one listener: the constructor stores a
 * target object and a case id, and onClick casts the target to the type that case expects and runs
 * that screen's close, rate, agree or subscribe action. Ids 0 to 6 each expect one fixed target
 * type, and any other id falls to the default branch, which expects a PromoteThemesScreen. The id
 * and the target must be paired correctly at construction, because a mismatch only surfaces as a
 * ClassCastException on the first click.
 */
package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.x_2;

import analytics.EventParameter;
import analytics.RedistributionEvent;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.rating.OpenStoreContinuation;
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen3;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.zenrolio.foundation.android.userinteraction.themes.PromoteThemesScreen;

import app.rating.GoToIssues;
import app.rating.RatingPreferences;

import app.subscription.ui2.SubscriptionFragment;

import unnamed.Analytics;

/**
 * Shared click listener; the case id selects which screen's click handler runs on the target.
 */
public final class ConsentButtonClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ConsentButtonClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                ConsentActivity activity = (ConsentActivity) target;
                // The agreed event is skipped when suppressAgreedEvent is true; the status change
                // below happens either way.
                if (!(Boolean) activity.suppressAgreedEvent.getValue()) {
                    Analytics.sendEvent(new RedistributionEvent("ConsentDialogAgreed"));
                }
                // The previous status is read before GRANTED is written, so the log line records
                // the transition; logger.info takes the value first and the format second.
                String previousStatus = ((ConsentStatus) activity.initialStatus.getValue()).toString();
                ConsentActivity.logger.info(previousStatus, "showDialog: change consent status from %s to GRANTED");
                // A fresh ConsentStorage writes GRANTED together with the policy version and an
                // update timestamp.
                new ConsentStorage().setStatus(ConsentStatus.GRANTED);
                // Storage is written before the static result callback fires, so anything the
                // callback reads from storage already sees GRANTED.
                Consent.resultCallback.onResult(true);
                activity.finish();
                return;
            }
            case 1: {
                RoundedButtonRedist button = (RoundedButtonRedist) target;
                // Clicks within 750 ms of the previous accepted click are ignored
                if (System.currentTimeMillis() - button.lastClickTime >= 750L) {
                    // Only accepted clicks move the timer. For example, with an accepted click at
                    // 1000 ms, a click at 1600 ms (600 < 750) is dropped and leaves lastClickTime
                    // at 1000, and a click at 1800 ms is accepted.
                    button.lastClickTime = System.currentTimeMillis();
                    View.OnClickListener listener = button.clickListener;
                    if (listener != null) {
                        listener.onClick(button);
                    }
                }
                return;
            }
            case 2: {
                FeedbackActivity activity = (FeedbackActivity) target;
                // Click feedback is played before the close action.
                activity.clickFeedback.perform();
                activity.onCloseButtonClick();
                return;
            }
            case 3: {
                RatingScreen screen = (RatingScreen) target;
                screen.clickFeedback.perform();
                screen.onRatingViewClick(view);
                return;
            }
            case 4: {
                RatingScreen3 screen = (RatingScreen3) target;
                screen.clickFeedback.perform();
                // Ratings below the configured minimum take the GoToIssues continuation, and the
                // rest take the store continuation; with a minimum of 4, a rating of 3 goes to
                // issues and 4 goes to the store.
                if (screen.selectedRating < screen.getConfig().minRatingForStore) {
                    int rating = screen.selectedRating;
                    mj.e_2.a(x_2.g(screen), null, new GoToIssues(screen, rating, null), 3);
                } else {
                    int rating = screen.selectedRating;
                    // The earlier rating is read before the new one is saved below, so the store
                    // continuation gets both values; it is 0 when none was stored.
                    int previousRating = screen.getPreferences().storage.getInt(0, "RATING_VALUE");
                    mj.e_2.a(x_2.g(screen), null, new OpenStoreContinuation(screen, screen, previousRating, rating, null), 3);
                }
                RatingPreferences preferences = screen.getPreferences();
                int rating = screen.selectedRating;
                // The selected rating is saved in both branches, after the continuation has been
                // launched.
                preferences.storage.putInt(rating, "RATING_VALUE");
                return;
            }
            case 5:
                DiscountPlansView.handleClick((DiscountPlansView) target);
                return;
            case 6: {
                SubscriptionFragment fragment = (SubscriptionFragment) target;
                fragment.clickFeedback.perform();
                String placement = fragment.getConfig().placement;
                String subscriptionType = fragment.getConfig().subscriptionType;
                // The close event carries the placement and the subscription type from the
                // fragment's config.
                Analytics.sendEvent(new RedistributionEvent("SubscriptionClose", new EventParameter<>("placement", placement), new EventParameter<>("type", subscriptionType)));
                Activity activity = fragment.getActivity();
                // getActivity returns null when the fragment is not attached, and in that case
                // nothing is finished.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                // Every id outside 0 to 6 ends up here.
                PromoteThemesScreen screen = (PromoteThemesScreen) target;
                PromoteThemesScreen.sendEvent("Close");
                screen.clickFeedback.perform();
                screen.setResult(0);
                screen.finish();
                return;
            }
        }
    }
}
