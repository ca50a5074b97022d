/*
 * Debug-menu action that opens the survey screen with the survey config taken from the held
 * UsageSurvey at click time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig;

public final class SurveyPreferenceHandler implements DebugMenu.ClickListener {
    public final UsageSurvey usageSurvey;

    public SurveyPreferenceHandler(UsageSurvey usageSurvey) {
        this.usageSurvey = usageSurvey;
    }

    @Override // com.zenrolio.foundation.android.debug.DebugMenu.ClickListener
    public final void run(Context context) {
        SurveyActivity.Companion companion = SurveyActivity.Companion;
        // The config is fetched on every click, so changes to it appear on the next run.
        SurveyConfig surveyConfig = this.usageSurvey.getSurveyConfig();
        companion.getClass();
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        SurveyActivity.Companion.start((Activity) context, surveyConfig);
    }
}
