/*
 * On a result, sets the view model's result state to 2, logs the success usage event and tells the
 * navigator the flow is complete, in that order; the result value itself is not read.
 */
package unnamed;

public final class SuccessNavigationListener implements a2<Object> {
   public final DecimalEntryViewModel viewModel;

   public SuccessNavigationListener(DecimalEntryViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void a(Object result) {
      DecimalEntryViewModel viewModel = this.viewModel;
      viewModel.setResultState(2);
      ServiceLocator.getInstance().getUsageLogger().logEvent(UsageEvents.SUCCESS_EVENT);
      viewModel.navigator.onCompleted();
   }
}
