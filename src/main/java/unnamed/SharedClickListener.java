/*
 * Dispatches clicks to one of three screens, chosen by kind: 0 forwards to the cross-promo
 * activity's remove-ads handler, 1 runs the rating screen's action, and any other kind resets the
 * equation sheet's client and then dismisses the sheet.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.advertising.crosspromo.appopen.AppOpenCrossPromoActivity;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.photocalc.camera.EquationBottomSheet;

public final class SharedClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public SharedClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppOpenCrossPromoActivity.onRemoveAdsButtonClick((AppOpenCrossPromoActivity) this.target, view);
                return;
            case 1:
                EmpowerRatingScreen empowerRatingScreen = (EmpowerRatingScreen) this.target;
                empowerRatingScreen.onActionClick();
                return;
            default:
                // target must match the kind's type, or the cast throws ClassCastException.
                EquationBottomSheet sheet = (EquationBottomSheet) this.target;
                ((MathPixClient) sheet.mathPixClient.getValue()).reset();
                sheet.dismiss();
                return;
        }
    }
}
