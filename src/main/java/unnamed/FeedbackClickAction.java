/*
 * Click listener for the drawer's feedback item. It hands the click to the activity's
 * ratingPrompt, which opens feedback.
 */
package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

/**
 * The drawer's Feedback item: opens the feedback screen.
 */
public final class FeedbackClickAction implements View.OnClickListener {
    public final CalculatorMainActivity activity;
    public final int kind;

    public FeedbackClickAction(CalculatorMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not consulted, so every view this listener is set on opens feedback.
        this.activity.ratingPrompt.openFeedback();
    }
}
