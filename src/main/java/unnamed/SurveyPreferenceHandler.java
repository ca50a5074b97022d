package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig;

public final class SurveyPreferenceHandler implements DebugMenu.PreferenceClickListener {
    public final UsageSurvey usageSurvey;

    public SurveyPreferenceHandler(UsageSurvey usageSurvey) {
        this.usageSurvey = usageSurvey;
    }

    @Override // com.zenrolio.foundation.android.debug.DebugMenu.PreferenceClickListener
    public final void onPreferenceClick(FragmentActivity activity, Preference preference) {
        DebugMenu.Category category = UsageSurvey.usageSurveyGroup;
        // This throws NullPointerException when preference is null and otherwise has no effect.
        preference.getClass();
        SurveyActivity.Companion companion = SurveyActivity.Companion;
        SurveyConfig surveyConfig = this.usageSurvey.getSurveyConfig();
        companion.getClass();
        SurveyActivity.Companion.start(activity, surveyConfig);
    }
}
