/*
 * When run, subscribes the presenter's ad banner to the shared PurchaseManager instance, with the
 * host activity as lifecycle owner. It does so only while the presenter has a toolbar controller
 * and a popup showing.
 */
package unnamed;

public final class ThemeRefreshTask extends RunnableTask {
    public final CalculatorMainPresenter themeSource;

    public ThemeRefreshTask(CalculatorMainPresenter presenter) {
        this.themeSource = presenter;
    }

    @Override
    public final void doWork() {
        CalculatorMainPresenter presenter = this.themeSource;
        if (presenter.toolbarController == null || !presenter.isPopupShowing()) {
            return;
        }
        PurchaseManager.Companion companion = PurchaseManager.Companion;
        companion.getClass();
        // The host activity must implement LifecycleOwner, or this cast throws ClassCastException.
        companion.getInstance().addSubscriber((androidx.lifecycle.LifecycleOwner) presenter.host.getActivity(), presenter.adBanner);
    }
}
