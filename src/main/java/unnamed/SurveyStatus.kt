package unnamed

import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import com.zenrolio.foundation.android.userinteraction.survey.SurveyPreferences
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult

/**
 * Where a survey stands: the outcome its screen stored, whether the user is new (no launch before
 * this app version's first start) and the first session the survey's algorithm offers it in.
 */
class SurveyStatus(private val config: SurveyConfig) {
    private val preferences = SurveyPreferences(BaseApplication.getInstance(), config.eventPrefix)

    fun currentResult(): SurveyResult = preferences.currentResult()

    fun isNewUser(): Boolean = BaseApplication.getInstance().startupController.lastLaunchInfo() == null

    fun firstSessionAttempt(): Int? {
        val algorithm = config.algorithmConfig
        return (if (isNewUser()) algorithm.sessionNumbersNewUsers else algorithm.sessionNumbersOldUsers).firstOrNull()
    }
}
