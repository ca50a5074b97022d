package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Saves the view model's state and runs its queued state changes when the screen stops, so
 * nothing is lost.
 */
public final class CalculatorLifecycleObserver implements DefaultLifecycleObserver {
    public final CalculatorViewModel viewModel;

    public CalculatorLifecycleObserver(CalculatorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        viewModel.commandQueue.enqueue(new ActionRunnable(viewModel, new StateSaveAction(viewModel)), "SaveState");
        viewModel.commandQueue.flush();
    }
}
