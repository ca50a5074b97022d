package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The runtime's host context, handed to createRuntime: the view-model registry the hosts share, and
 * the lifecycle the runtime's view models follow.
 */
public abstract class AppContext extends HostContext implements LifecycleOwner {
    public AppContext(ViewModelRegistry viewModels) {
        super(viewModels);
    }
}
