package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Behaviour depends on kind, and target is cast per kind: 1 closes the help page (target) as an
 * overlay click; any other kind treats target as a SurveyActivity and finishes it. The other
 * versions' kinds are in ActionDispatcherOtherVersion. Also a view's click listener.
 */
public final class ActionDispatcher implements Function1, View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 1:
                ((FractionHelpPage) receiver).notifyListeners(ClickSource.OVERLAY_CLICK);
                return Unit.INSTANCE;
            default:
                SurveyActivity surveyActivity = (SurveyActivity) receiver;
                surveyActivity.finish();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
