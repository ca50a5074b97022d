package unnamed;

/**
 * The presenter AppServicesModule binds to a component of the calculator screen.
 */
public class DefaultKeypadController implements ViewHolder<Object> {
}
