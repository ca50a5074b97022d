package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

/**
 * The drawer's Settings item: opens the settings screen in the current theme. The main screen
 * applies the changes it returns under request 3416.
 */
public final class SettingsClickAction implements View.OnClickListener {
    public final CalculatorMainActivity activity;
    public final int kind;

    public SettingsClickAction(CalculatorMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, SettingsActivity.class);
        intent.putExtra("EXTRA_THEME", this.activity.application.container.resolve(ProFeatureFlag.class).getCurrentThemeName());
        this.activity.startActivityForResult(intent, 3416);
    }
}
