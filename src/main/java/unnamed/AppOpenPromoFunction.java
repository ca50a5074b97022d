/*
 * Maps one argument to a result, with kind choosing the branch. Kind 0 passes a
 * BackPressedCallback to AppOpenCrossPromoActivity. Any other kind returns the fixed key
 * "survey_shown_times" for the given property reference.
 */
package unnamed;

import com.zenrolio.foundation.advertising.crosspromo.appopen.AppOpenCrossPromoActivity;

public final class AppOpenPromoFunction implements Function1 {
    public final int kind;

    public AppOpenPromoFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AppOpenCrossPromoActivity.onBackPressedCallback((BackPressedCallback) obj);

            default: {
                PropertyReference property = (PropertyReference) obj;
                PropertyReference<Object>[] properties = SurveySettings.delegatedProperties;
                // getClass() throws NullPointerException on a null argument, so a null property
                // fails here and not later.
                property.getClass();
                return "survey_shown_times";
            }
        }
    }
}
