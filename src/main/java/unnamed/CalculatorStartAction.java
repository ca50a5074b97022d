/*
 * Handles what analytics calls a backspace long click: it tracks event 1, sends that event, then
 * marks the view model all-cleared, clears it and refreshes the display.
 */
package unnamed;

public final class CalculatorStartAction extends RunnableTask {

    public final CalculatorController owner;

    public CalculatorStartAction(CalculatorController calculatorController) {
        super();
        this.owner = calculatorController;
    }

    @Override
    public final void doWork() {
        CalculatorController controller = this.owner;
        controller.trackEvent(1);
        Analytics.sendEvent(AnalyticsEvents.backspaceLongClick);
        CalculatorViewModelContract vm = controller.view;
        vm.getIsAllCleared().setValue(Boolean.TRUE);
        vm.onClear();
        vm.refreshDisplay();
    }
}
