/*
 * One listener class serves two buttons, chosen by kind. Kind 0 shows the rating prompt of the
 * CalculatorMainActivity held in target; any other value passes the click to RemoveAdsViewWrapper.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.advertising.admob.nativead.internal.RemoveAdsViewWrapper;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Context target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // target must be a CalculatorMainActivity here, or the cast throws ClassCastException.
            case 0:
                ((CalculatorMainActivity) target).ratingPrompt.show();
                break;


                default:
                RemoveAdsViewWrapper.onRemoveAdsClicked((Context)target , view);
                break;
        }
    }

    public ViewClickListener(Context context, int i) {
        this.kind = i;
       target = context;
    }


}
