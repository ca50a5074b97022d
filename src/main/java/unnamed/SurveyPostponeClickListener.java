/*
 * Click handler for a survey's postpone button: it postpones the survey through its preferences,
 * logs an event named by the config's prefix plus "SurveyPostpone" (prefix "main_" gives
 * "main_SurveyPostpone") and finishes the activity.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;

public final class SurveyPostponeClickListener implements View.OnClickListener {
    public final SurveyActivity activity;

    public SurveyPostponeClickListener(SurveyActivity surveyActivity) {
        this.activity = surveyActivity;
    }

    @Override
    public final void onClick(View view) {
        SurveyActivity surveyActivity = this.activity;
        surveyActivity.surveyPreferences.postpone();
        EventLogger.logEvent(surveyActivity.getSurveyConfig().eventPrefix + "SurveyPostpone");
        surveyActivity.finish();
    }
}
