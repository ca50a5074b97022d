package feedback

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig

/**
 * The application part that supplies the feedback screen's configuration.
 */
interface FeedbackConfigProvider {
    val config: FeedbackConfig
}
