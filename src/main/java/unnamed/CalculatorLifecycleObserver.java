package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs the view model's queued state changes when the screen stops, so nothing queued is lost.
 */
public final class CalculatorLifecycleObserver implements DefaultLifecycleObserver {
    public final CalculatorViewModel viewModel;

    public CalculatorLifecycleObserver(CalculatorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        viewModel.commandQueue.flush();
    }
}
