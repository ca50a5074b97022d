/*
 * Click listener for the drawer's debug menu item, which starts DebugMenuActivity from the
 * calculator's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.debug.DebugMenuActivity;

/**
 * The drawer's debug menu item: opens the debug menu.
 */
public final class DebugMenuClickAction implements View.OnClickListener {
    public final CalculatorMainActivity activity;
    public final int kind;

    public DebugMenuClickAction(CalculatorMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The main activity serves both as the intent's context and as the caller of
        // startActivity.
        this.activity.startActivity(new Intent(this.activity, DebugMenuActivity.class));
    }
}
