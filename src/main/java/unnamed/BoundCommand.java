package unnamed;

/**
 * A command of the view model that a key runs.
 */
public interface BoundCommand {
}
