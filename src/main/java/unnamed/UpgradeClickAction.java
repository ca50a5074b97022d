package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;

/**
 * The drawer's Upgrade item: opens the purchase screen of the full version (request 2546; the
 * main screen turns the memory buttons on for a purchase from UPGRADE_PLACEMENT).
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
        PurchaseActivity.start(this.activity, ((AbstractRatingFeedback) this.activity.ratingPrompt).createPurchaseConfig("UPGRADE_PLACEMENT"));
    }
}
