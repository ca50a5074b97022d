/*
 * Configures the usage survey for the fraction calculator: one multiple-response question whose
 * title embeds the app's name, with each response identified by a stable string id. Display
 * preferences come from the three state objects handed to the base class. Whether the survey
 * applies to a locale is left entirely to the feature toggle.
 */
package unnamed;

import android.content.ContextWrapper;

import com.zenrolio.calculator.droidphone.freefractioncalculatorplusresources.R;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.android.userinteraction.survey.Question;
import com.zenrolio.foundation.android.userinteraction.survey.Response;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyAlgorithmConfig;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult;

import java.io.Serializable;

import kotlin.collections.CollectionsKt;

public final class FractionUsageSurvey extends UsageSurvey {
    /**
     * Read by isLocaleSupported on every call.
     */
    public final FeatureToggle featureFlag;

    /**
     * The first three arguments go to the base class, whose getters getSurveyConfig reads for the
     * theme, vibration and sound settings.
     */
    public FractionUsageSurvey(ProFeatureFlag appSettings, ConnectivityState deviceInfo, AdsState userInfo, FeatureToggle featureFlag) {
        super(appSettings, deviceInfo, userInfo);
        this.featureFlag = featureFlag;
    }

    @Override
    public final boolean hasRespondedToStudy() {
        // Responded only when a completed result includes the "study" response.
        SurveyResult result = this.getSurveyResult().currentResult();
        // A result of any other type returns false without its responses being checked.
        return result instanceof SurveyResult.Completed && ((SurveyResult.Completed) result).getResponses().contains("study");
    }

    /**
     * Builds a new config on each call, so the theme, vibration and sound settings are read at
     * that moment. The seven responses are listed in this order.
     */
    @Override
    public final SurveyConfig getSurveyConfig() {
        // The application instance supplies the app-name string for the title, so it must exist
        // before this method runs.
        var ctx = BaseApplication.getInstance();
        // Response ids are the keys stored in results; "study" must match the id checked in
        // hasRespondedToStudy. Both algorithm lists are {2, 20}.
        return new SurveyConfig("Usage", this.getAppSettings().isDarkTheme(), this.getDeviceInfo().isVibrationOn(), this.getUserInfo().isSoundOn(), new Question.MultiResponse(new TextValue.Formatted<>(R.string.survey_usage_title, (Serializable[]) new String[]{ctx.getString(R.string.FractionCalculatorPlusName)}),
                CollectionsKt.listOf(new Response[]{new Response("woodworking", new TextValue.Res(R.string.survey_fr_woodworking)),
                        new Response("professional", new TextValue.Res(R.string.survey_fr_professional)),
                        new Response("study", new TextValue.Res(R.string.survey_common_study)),
                        new Response("finances", new TextValue.Res(R.string.survey_fr_finances)),
                        new Response("needlework", new TextValue.Res(R.string.survey_fr_needlework)),
                        new Response("cooking", new TextValue.Res(R.string.survey_fr_cooking)),
                        new Response("other", new TextValue.Res(R.string.survey_common_other))})), null, null, R.style.Theme_Survey_Fraction, true, new SurveyAlgorithmConfig(CollectionsKt.listOf(new Integer[]{2, 20}), CollectionsKt.listOf(new Integer[]{2, 20}), 0),
                true);
    }

    /**
     * Dialog theme, separate from the survey style passed inside the config.
     */
    @Override
    public final int getThemeResId() {
        return R.style.Theme_InteractionDialog_Fraction;
    }

    /**
     * Ignores the context argument; support depends only on the toggle's current state.
     */
    @Override
    public final boolean isLocaleSupported(ContextWrapper base) {
        return this.featureFlag.isEnabled();
    }
}
