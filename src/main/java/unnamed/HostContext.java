package unnamed;

/**
 * What the hosts share across activities: the view-model registry. One instance lives in the app
 * container.
 */
public class HostContext {
    public final ViewModelRegistry viewModels;

    public HostContext(ViewModelRegistry viewModels) {
        this.viewModels = viewModels;
    }
}
