/*
 * Click listener that two screens share, switched by action: 0 passes the click to the cross-promo
 * activity's install handler, and any other value closes a survey.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.advertising.crosspromo.appopen.AppOpenCrossPromoActivity;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseSettingsActivity host;

    public ActivityClickListener(BaseSettingsActivity baseSettingsActivity, int action) {
        this.action = action;
        host = baseSettingsActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = action;

        BaseSettingsActivity baseSettingsActivity = host;
        // host is cast to the activity that matches action, so a host of the other type throws
        // ClassCastException.
        switch (i) {
            case 0:
                AppOpenCrossPromoActivity.onInstallButtonClick((AppOpenCrossPromoActivity) baseSettingsActivity, v);
                return;
            default:
                SurveyActivity surveyActivity = (SurveyActivity) baseSettingsActivity;

                // Closing runs in order: the survey handler first, then the close event under the
                // config's prefix, then finish.
                surveyActivity.surveyHandler.onClose();
                EventLogger.log(surveyActivity.getConfig().eventPrefix + "SurveyClose");
                surveyActivity.finish();
        }
    }
}
