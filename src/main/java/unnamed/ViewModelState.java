package unnamed;

/**
 * The state behind a view model: attached when a host resumes, released when the next one takes
 * its place, and the maker of the view model the host uses.
 */
public abstract class ViewModelState {
    public void onAttach() {
    }

    public void release() {
    }

    public abstract Object createViewModel();
}
