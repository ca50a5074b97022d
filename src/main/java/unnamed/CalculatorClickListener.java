/*
 * Click handler for the calculator's main activity. On each tap, whichever view was tapped, it
 * looks up the ActionHandler service through the activity and calls its handle method.
 */
package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public final class CalculatorClickListener implements View.OnClickListener {
    public final CalculatorMainActivity activity;

    public CalculatorClickListener(CalculatorMainActivity calculatorMainActivity) {
        this.activity = calculatorMainActivity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig kAppConfig = CalculatorMainActivity.LOG;
        this.activity.getService(ActionHandler.class).handle();
    }
}
