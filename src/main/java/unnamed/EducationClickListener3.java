/*
 * On click, and only when the activity has a rating prompt, logs a menu analytics event. If the
 * prompt is inactive, it opens the photocalc education screen. If the prompt is active, it
 * dismisses the activity's visibility listener service instead. Without a rating prompt the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.FreeFractionMainActivity;
import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

/**
 * View.OnClickListener for the photocalc menu item.
 * Takes user to education screen.
 */
public final class EducationClickListener3 implements View.OnClickListener {
    public final FreeFractionMainActivity activity;

    public EducationClickListener3(FreeFractionMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        CalculatorMainActivity mainActivity = this.activity;
        if (mainActivity.ratingPrompt != null) {
            Analytics.getInstance().logEvent(AnalyticsEvents.menuPhotocalcClick);
            if (!mainActivity.ratingPrompt.isActive()) {

                PhotocalcEducationActivity.Companion.start(mainActivity, "photocalc");
                return;
            }

            // The service lookup can return null, so dismissal is skipped when no listener is
            // registered.
            VisibilityListener listener = mainActivity.getService(VisibilityListener.class);
            if (listener != null) {
                listener.dismiss();
            }
        }
    }

}
