package unnamed;

/**
 * The registered implementation of SettingsModuleA.
 */
public class SettingsPresenterA implements SettingsModuleA {
}
