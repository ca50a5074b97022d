/*
 * Two-argument callback that copies the current email and message text into the feedback activity
 * and refreshes the state of the send button.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

public final class FeedbackFieldsUpdater implements BinaryFunction {

    public final FeedbackActivity activity;

    public FeedbackFieldsUpdater(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String email = (String) first;
        String message = (String) second;
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;

        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.email = email;
        feedbackActivity.message = message;
        // Only the email decides the button state: a blank email disables sending even when a
        // message has been typed.
        feedbackActivity.getBinding().sendButton.setEnabled(!SubstringHelper.isBlank(email));
        return UnitValue.INSTANCE;
    }
}
