/*
 * Sends a feedback ticket on behalf of FeedbackActivity and shows a view while the send is
 * suspended. On success it posts an event and sets an OK result with extras. On failure it picks a
 * message based on the reason, either no internet or a generic error.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zenrolio.foundation.android.localization.R
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity

internal suspend fun feedbackSendTicketCoroutine(activity: FeedbackActivity, message: String)
{
    activity.u().c.visibility = View.VISIBLE
    val t = ZendeskTicketSender(activity).sendTicket(activity.d, activity.e, message, activity.v().e, activity.v().f)
    // The view is hidden before branching, so every one of the three outcomes finds it gone.
    activity.u().c.visibility = View.GONE
    when (t) {
        ZendeskTicketSender.Result.Success -> {
            EventBus.post(ZendeskTicketSentEvent)
            val intent = Intent().apply {
                putExtra("zendesk_ticket_sent", true)
                // The extra is true when the activity's f value holds non-blank text; a value of
                // only whitespace counts as no email.
                putExtra("zendesk_with_email", !activity.f.isBlank())
            }
            activity.setResult(Activity.RESULT_OK, intent)
            FeedbackActivity.s(activity)
        }

        ZendeskTicketSender.Result.NoInternet -> FeedbackActivity.t(activity, R.string.localization_no_internet_title)
        ZendeskTicketSender.Result.Error -> FeedbackActivity.t(activity, R.string.localization_something_went_wrong)
    }
}
