package unnamed;

/**
 * The registered implementation of SettingsModuleB.
 */
public class SettingsPresenterB implements SettingsModuleB {
}
