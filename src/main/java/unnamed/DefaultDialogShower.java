package unnamed;

/**
 * The presenter AppServicesModule binds to DialogShower.
 */
public class DefaultDialogShower extends DialogHolder {
}
