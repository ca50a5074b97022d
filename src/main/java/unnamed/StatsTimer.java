package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The application's AppContext: its view models live in a child container of the application
 * container, and it follows the process lifecycle.
 */
public class StatsTimer extends AppContext {
    public StatsTimer(ComponentLookup container) {
        super(new ViewModelRegistry(container.createChildContainer("Runtime").resolver));
    }

    @Override
    public Lifecycle getLifecycle() {
        return ProcessLifecycleOwner.get().getLifecycle();
    }
}
