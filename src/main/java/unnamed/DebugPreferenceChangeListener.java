/*
 * Handles a debug preference change by having the usage survey refresh its debug info first and
 * then recreating the given activity, so the rebuilt screen sees the refreshed values.
 */
package unnamed;

import androidx.preference.Preference;

import com.zenrolio.foundation.android.debug.DebugMenu;

public final class DebugPreferenceChangeListener implements DebugMenu.PreferenceListener {

    public final UsageSurvey survey;

    public DebugPreferenceChangeListener(UsageSurvey usageSurvey) {
        this.survey = usageSurvey;
    }

    @Override
    public final void onDebugPreferenceChanged(androidx.fragment.app.g activity, Preference preference) {
        DebugMenu.Group usageSurveyGroup = UsageSurvey.usageSurveyGroup;
        this.survey.refreshDebugInfo();
        activity.recreate();
    }
}
