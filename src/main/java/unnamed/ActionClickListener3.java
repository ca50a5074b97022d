/*
 * Routes a click to one of three screen actions, chosen by an integer kind fixed at construction.
 * The target object is cast according to kind, so the pairing of kind and target must match or the
 * click throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 runs a ClickHandler and kind 1 hands off to the feedback screen's static click
        // method. Every other kind value closes the themes screen.
        switch (kind) {
            case 0:
                ClickHandler item = (ClickHandler) target;
                Logger logger = CalculatorMainActivity.LOG;
                item.handle();
                return;
            case 1:
                FeedbackActivity.onActionClick((FeedbackActivity) target);
                return;
            default:
                ThemesActivity activity = (ThemesActivity) target;
                // The transition helper is prepared before finish so the exit transition is set up
                // while the activity is still alive.
                activity.transitionHelper.prepareFinish();
                activity.finish();
                return;
        }
    }
}
