package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

/**
 * The drawer's pro-mode switch: turns pro mode over and lets the main screen show or hide what
 * depends on it.
 */
public final class ProModeSwitchClickAction implements View.OnClickListener {
    public final CalculatorMainActivity activity;
    public final int kind;

    public ProModeSwitchClickAction(CalculatorMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProModeSettings settings = this.activity.application.container.resolve(ProModeSettings.class);
        settings.toggleProMode();
        this.activity.drawerSwitch.setChecked(settings.isProModeOn());
        this.activity.refreshSubscriptionStatus();
        // The pro keys follow pro mode.
        this.activity.setProItemsVisible(settings.isProModeOn());
    }
}
