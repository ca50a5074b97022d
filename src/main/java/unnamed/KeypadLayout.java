package unnamed;

/**
 * A component type of the calculator screen bound by AppServicesModule.
 */
public interface KeypadLayout {
}
