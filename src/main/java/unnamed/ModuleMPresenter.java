package unnamed;

/**
 * The application's content screen binding; it adds nothing to the screen.
 */
public class ModuleMPresenter implements ContentScreen {
}
