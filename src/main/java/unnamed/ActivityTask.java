package unnamed;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

/**
 * Runs a task for the screen that was current when it was posted; the task is dropped when the
 * activity has built another screen since, or has none.
 */
public class ActivityTask implements Runnable {
    public final CalculatorMainActivity activity;
    public final CalculatorMainPresenter screen;
    public final RunnableTask task;

    public ActivityTask(CalculatorMainActivity activity, CalculatorMainPresenter screen, RunnableTask task) {
        this.activity = activity;
        this.screen = screen;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.activity.screen == this.screen && this.screen != null) {
            this.task.run();
        }
    }
}
