package unnamed;

/**
 * The presenter AppServicesModule binds to a component of the calculator screen.
 */
public class MemoryPanelFactory implements ViewHolder<Object> {
}
