package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

/**
 * The drawer's Upgrade item: offers the purchase of the full version.
 */
public final class UpgradeClickAction implements View.OnClickListener {
    public final CalculatorMainActivity activity;
    public final int kind;

    public UpgradeClickAction(CalculatorMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.ratingPrompt.buyNow();
    }
}
