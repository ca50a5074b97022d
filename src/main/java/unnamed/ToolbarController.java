package unnamed;

/**
 * The toolbar of a built main screen.
 */
public interface ToolbarController {
}
