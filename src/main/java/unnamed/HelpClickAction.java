package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

/**
 * The drawer's Help item: shows the help page over the main screen.
 */
public final class HelpClickAction implements View.OnClickListener {
    public final CalculatorMainActivity activity;

    public HelpClickAction(CalculatorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackService help = this.activity.getService(FeedbackService.class);
        if (help != null) {
            help.onReady();
        }
    }
}
