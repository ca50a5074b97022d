/*
 * Suspend lambda that receives a dialog event and answers at once whether it was anything other
 * than a dismissal.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

@CoroutineDebugInfo(c = "com.zenrolio.calculator.droidphone.survey.BaseFreeUsageSurveyDisplayBehavior$showThankYouDialog$2", f = "BaseFreeUsageSurveyDisplayBehavior.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ThankYouDialogContinuation extends SuspendBlock implements TwoArgFunction {
    public Object value;

    public ThankYouDialogContinuation() {
        super(2, null);
    }

    @Override
    public final Resumable<UnitValue> create(Object value, Resumable<?> completion) {
        // Each call gets a fresh instance holding its own event, so one lambda object can serve
        // many events.
        ThankYouDialogContinuation continuation = new ThankYouDialogContinuation(2, completion);
        continuation.value = value;
        return (Resumable<UnitValue>) (Resumable) continuation;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        return ((ThankYouDialogContinuation) (Object) create((InteractionDialog.DialogEvent) v1, (Resumable) v2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InteractionDialog.DialogEvent event = (InteractionDialog.DialogEvent) this.value;
        CoroutineStatus status = CoroutineStatus.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the event is looked at.
        ResultUtils.throwIfFailure(obj);
        // Returns the Boolean with no suspension point, e.g. Dismissed gives false and any other
        // event gives true.
        return !Equality.areEqual(event, InteractionDialog.DialogEvent.Dismissed.INSTANCE);
    }

    public ThankYouDialogContinuation(int arity, Resumable completion) {
        super(arity, completion);
    }
}
