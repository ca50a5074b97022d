/*
 * Runs one of two UI actions on the target object, chosen by kind.
 */
package unnamed;

public final class ActionTask extends RunnableTask {

    public final int kind;
    public final Object target;

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doWork() {
// Kind 0 treats target as a fraction entry view model; any other kind treats it as a
// nearest-denominator page, logs the pro feedback event and only then opens feedback.
switch (kind) {
    case 0:
        ((FractionEntryViewModel) target).calculator.onEqualsPressed();
        break;
    default:
        NearestDenominatorPage page = (NearestDenominatorPage)target;
        page.eventLogger.logEvent(AnalyticsEvents.nearestDenominatorSendProFeedback);
        page.navigator.openFeedback();
        break;
}
}
}
