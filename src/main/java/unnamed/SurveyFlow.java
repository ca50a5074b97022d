package unnamed;

import android.app.Activity;
import android.os.Parcelable;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyAlgorithmConfig;

import java.util.List;

/**
 * The usage survey as the main screen runs it: its debug entries are added once, it opens on a
 * resume in a session its algorithm names (for new or old users) while it is not answered, and the
 * survey screen's result goes back to it.
 */
public final class SurveyFlow implements PurchaseFlow {
    public final ThemeModule survey;
    public final ValueProvider sessions;
    public boolean shown;

    public SurveyFlow(ThemeModule survey, ValueProvider sessions) {
        this.survey = survey;
        this.sessions = sessions;
    }

    @Override
    public void initialize() {
        this.survey.addDebugItems();
    }

    @Override
    public void onResumed(Activity activity) {
        // Opened at most once per screen, and only while never shown or postponed.
        if (this.shown || !(this.survey.isNeverShown() || this.survey.isPostponed())) {
            return;
        }
        UsageSurvey usageSurvey = (UsageSurvey) this.survey;
        SurveyAlgorithmConfig algorithm = usageSurvey.getSurveyConfig().getAlgorithmConfig();
        List<Integer> sessionNumbers = usageSurvey.getSurveyResult().isNewUser()
                ? algorithm.sessionNumbersNewUsers : algorithm.sessionNumbersOldUsers;
        if (sessionNumbers.contains(this.sessions.getCount())) {
            this.shown = true;
            this.survey.show((CalculatorMainActivity) activity);
        }
    }

    @Override
    public int getRequestCode() {
        return this.survey.getRequestCode();
    }

    @Override
    public String getResultKey() {
        return this.survey.getResultKey();
    }

    @Override
    public void handleResult(Activity activity, Parcelable result) {
        this.survey.onSurveyResult((CalculatorMainActivity) activity, result);
    }
}
