package unnamed;

/**
 * The view model of the operation keys.
 */
public interface OperationsViewModel {
    BoundCommand subtractCommand();
}
