package unnamed;

public final class ResultListener implements a2<Object> {
    public final FractionEntryViewModel presenter;

    public ResultListener(FractionEntryViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        // The analytics event is logged before memory is recalled, and the argument is ignored.
        AppServices.getInstance().getAnalytics().logEvent(AnalyticsEvents.memoryRecallClick);
        presenter.calculator.recallMemory();
    }
}
