/*
 * A Consumer that ignores its argument and runs the action chosen by index. Index 0 tracks event 3
 * on the controller and refreshes its view. Any other index logs a memory-clear analytics event
 * and clears memory.
 */
package unnamed;

import java.util.function.Consumer;

public final class ActionCallback implements Consumer {

  public final CalculatorController target;
  public final int index;

  public ActionCallback(CalculatorController viewModelContract, int index) {
    this.index = index;
    this.target = viewModelContract;
  }

  @Override
  public final void accept(Object o) {
    switch (index) {
      case 0:
        target.trackEvent(3);
        target.view.refreshDisplay();
        break;
      default:
        Analytics.sendEvent(AnalyticsEvents.memoryClearClick);

        // Any index other than 0 requires the target to be a DecimalEntryViewModel, or this cast
        // throws ClassCastException.
        DecimalEntryViewModel target = (DecimalEntryViewModel) this.target;
        target.savedState.onMemoryClear();
    }
  }
}
