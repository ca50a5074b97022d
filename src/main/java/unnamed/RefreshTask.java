package unnamed;

/**
 * Lays out a built main screen again, a moment after its first layout.
 */
public class RefreshTask extends RunnableTask {
    public final CalculatorMainPresenter screen;

    public RefreshTask(CalculatorMainPresenter screen) {
        this.screen = screen;
    }

    @Override
    public final void doWork() {
        if (this.screen.isInflated()) {
            ScreenLayout layout = this.screen.screenLayout;
            layout.invalidate();
            layout.viewContainer.root.layout();
        }
    }
}
