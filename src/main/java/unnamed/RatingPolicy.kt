/*
 * Decides whether a rating prompt should appear, using config flags, stored rating data and
 * launch-counter values that are all read once at construction. evaluate checks its rules in a
 * fixed order and the first match wins. The retry branch can also report which step to record.
 */
package unnamed

import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import com.zenrolio.foundation.android.userinteraction.rating.RatingRetryAttempt
import feedback.FeedbackPreferences
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

internal class RatingPolicy(
    config: RatingConfig,
    private val ratingStore: FeedbackPreferences = FeedbackPreferences,
    private val ratingInfo: PhotoInfo = RatingInfoImpl(config.persistenceScope),
    launchCounter: ValueProvider = BaseApplication.getInstance().startupController
) {
    private val isEnabled = config.showAlways
    private val rating = ratingInfo.rating
    private val hasFeedback = ratingInfo.isFavorite
    private val installDate = ratingInfo.dateTaken
    private val sessionCount = ratingInfo.width
    private val timeSpent = ratingInfo.size.milliseconds
    private val eventCount = launchCounter.count
    private val lastLaunchDate = Date(launchCounter.timestamp)
    private val isFirstLaunch = launchCounter.isEnabled
    private val algorithmParams = config.algorithmParams
    private val forceShow = config.startOnThirdSession

    fun evaluate(): RatingDecision {
        return when {
            isEnabled -> RatingDecision(isEnabled = true)
            isFirstLaunch -> RatingDecision(isEnabled = false)
            ratingStore.issueWasSelected -> RatingDecision(isEnabled = false)
            rating in 1..4 -> RatingDecision(
                isEnabled = isThresholdMet(
                    algorithmParams.sessionsAfter4Stars,
                    algorithmParams.daysAfter4Stars
                )
            )
            rating == 5 -> with(algorithmParams) {
                // A 5-star rating blocks the prompt while timeSpent is between 15 seconds and 3
                // minutes inclusive.
                if (timeSpent >= SHORT_DELAY && timeSpent <= LONG_DELAY) {
                    RatingDecision(isEnabled = false)
                } else {
                    RatingDecision(isEnabled = isThresholdMet(sessionsAfter5Stars, daysAfter5Stars))
                }
            }
            else -> {
                // With forceShow, three events and no feedback suffice. Otherwise five events, a
                // last launch more than two days old and no feedback are needed. A failed check
                // falls through to the install-date and retry rules.
                if (forceShow) {
                    if (eventCount >= 3 &&
                        !hasFeedback
                    ) {
                        return RatingDecision(isEnabled = true)
                    }
                } else if (eventCount >= 5 &&
                    lastLaunchDate.hasElapsed(2) &&
                    !hasFeedback
                ) {
                    return RatingDecision(isEnabled = true)
                }

                if (installDate.hasElapsed(algorithmParams.repeatDays)) {
                    return RatingDecision(isEnabled = true)
                }

                with(algorithmParams) {
                    // Attempts are scanned from the last, so the highest met step whose number
                    // exceeds ratingInfo.height wins. With steps 1 and 2 met and height 1, step 2
                    // is returned.
                    for (i in retryAttempts.indices.reversed()) {
                        val stepNumber = i + 1
                        val attempt = retryAttempts[i]
                        if (attempt.isThresholdMet()) {
                            if (ratingInfo.height < stepNumber) {
                                return RatingDecision(isEnabled = true, recordToStep = stepNumber)
                            }
                        }
                    }
                }
                RatingDecision(isEnabled = false)
            }
        }
    }

    private fun RatingRetryAttempt.isThresholdMet() = isThresholdMet(sessions, days)

    private fun isThresholdMet(extraSessions: Int, daysAfterInstall: Int): Boolean {
        // extraSessions is added on top of sessionCount, so sessionCount 4 and extra 3 need at
        // least 7 events.
        val sessionThreshold = sessionCount + extraSessions
        return eventCount >= sessionThreshold && installDate.hasElapsed(daysAfterInstall)
    }

    companion object {
        private val SHORT_DELAY = 15.seconds
        private val LONG_DELAY = 3.minutes

        /**
         * True only when now is strictly after the date plus days. The Long literal keeps days
         * times 86_400_000 from overflowing Int; 2 days adds 172_800_000 ms.
         */
        private fun Date.hasElapsed(days: Int) = Date().after(
            Date(time + days * 86_400_000L)
        )
    }
}
