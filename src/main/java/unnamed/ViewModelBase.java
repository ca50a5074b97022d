package unnamed;

/**
 * A view model that a ViewModelHost holds while it is resumed.
 */
public interface ViewModelBase {
}
